/*
 * Renders a placeholder tile for a site: a rounded or square background with the domain name
 * centred in white, the subdomain drawn small above it and the suffix drawn small below it, each
 * moved into a gap between tall or descending letters. The constructor does all measuring and
 * layout once, choosing a font from the name's hash and falling back to a single capital letter
 * when the name will not fit. drawContent then only paints from the stored layout and offsets.
 * draw copies bitmap instead when a caller has set it, and toBitmap renders a fresh image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LetterAvatar {
    /**
     * Shared by every instance; drawContent sets its colour on each call before drawing with it.
     */
    private static final Paint SHAPE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final String[] FONT_FAMILIES = {"sans-serif", "sans-serif-light", "sans-serif-condensed"};
    private final TextPaint primaryPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint secondaryPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Rect textBounds = new Rect();
    public final int width;
    public final int height;
    private final float cornerRadius;
    private final int backgroundColor;
    private final DomainParts domain;
    private final StaticLayout domainLayout;
    /**
     * When non-null, draw copies this image instead of painting; toBitmap does not assign it.
     */
    public Bitmap bitmap;
    /**
     * Width of the name at the chosen primary size; drawContent positions the suffix and subdomain
     * against it.
     */
    private float domainLength;
    /**
     * These offsets stay null when the name is replaced by one letter or the part is empty, and
     * drawContent then skips that part.
     */
    private PointF suffixOffset;
    private PointF subdomainOffset;

    public LetterAvatar(Context context, int width, int height, float cornerRadius, int backgroundColor, DomainParts domain) {
        float density = context.getResources().getDisplayMetrics().density;
        // Seeding with the name's hash makes the same name always get the same font family and
        // weight.
        Random r = new Random(domain.name.hashCode());
        Typeface typeface = Typeface.create(FONT_FAMILIES[r.nextInt(FONT_FAMILIES.length)], r.nextBoolean() ? Typeface.BOLD : Typeface.NORMAL);
        this.backgroundColor = backgroundColor;
        this.domain = domain;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;

        this.primaryPaint.setColor(Color.WHITE);
        this.primaryPaint.setTypeface(typeface);
        this.secondaryPaint.setColor(Color.WHITE);
        this.secondaryPaint.setTypeface(typeface);
        this.secondaryPaint.setTextSize(8.0f * density);

        int minSize = (int) (11.0f * density);
        int maxSize = (int) (25.0f * density);
        // The name has to be narrower than the tile width minus 10dp.
        int maxLength = width - ((int) (10.0f * density));
        // Shrink the text until the name fits or the minimum size is reached.
        int fontSize = maxSize;
        while (true) {
            this.primaryPaint.setTextSize(fontSize);
            this.domainLength = this.primaryPaint.measureText(domain.name);
            // Example: at density 2.0 sizes start at 50px; the loop stops at the first size where
            // the name is narrower than maxLength, and at 23px at the latest, since 23 - 1 <= 22.
            if (this.domainLength < ((float) maxLength) || fontSize - 1 <= minSize) {
                break;
            }
            fontSize--;
        }
        // Laid out at full tile width with wrapping, so a name still too wide at the smallest size
        // shows up as more than one line.
        StaticLayout layout = new StaticLayout(domain.name, this.primaryPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        // Falls back when the name wraps, is still wider than maxLength, the tile is under 35dp
        // tall, or DisplayUtil reports a small screen.
        boolean spansTooMuch = layout.getLineCount() != 1 || layout.getLineWidth(0) > ((float) maxLength) || ((float) height) < ((float) 35) * density || DisplayUtil.isSmallScreen();
        if(spansTooMuch) {
            // An empty name gives an empty layout instead of a failing substring call.
            String firstLetter = domain.name.length() > 0 ? domain.name.substring(0, 1).toUpperCase(Locale.getDefault()) : "";
            this.primaryPaint.setTypeface(Typeface.DEFAULT);
            // The letter uses the default typeface at 60% of the tile height, whatever font the
            // hash picked.
            this.primaryPaint.setTextSize(((float) height) * 0.6f);
            this.domainLayout = new StaticLayout(firstLetter, this.primaryPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        } else {
            this.domainLayout = layout;
            if (!TextUtils.isEmpty(this.domain.suffix)) {
                float suffixLength = this.secondaryPaint.measureText(domain.suffix);
                this.suffixOffset = getSuffixOffset(domain.name, this.primaryPaint, suffixLength);
                // textBounds keeps the suffix's glyph height, which drawContent adds to push the
                // suffix below the name.
                this.secondaryPaint.getTextBounds(domain.suffix, 0, domain.suffix.length(), this.textBounds);
            }
            if (!TextUtils.isEmpty(this.domain.subdomain)) {
                float subdomainLength = this.secondaryPaint.measureText(domain.subdomain);
                this.subdomainOffset = getSubdomainOffset(domain.name, this.primaryPaint, subdomainLength);
            }
        }
    }

    public final void draw(Canvas canvas) {
        if (this.bitmap == null) {
            canvas.save();
            // Clipping keeps the offset suffix and subdomain from painting outside the tile.
            canvas.clipRect(0, 0, this.width, this.height);
            drawContent(canvas);
            canvas.restore();
        } else {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
        }
    }

    public final Bitmap toBitmap() {
        // ARGB_8888 keeps the pixels outside rounded corners transparent.
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    public final void drawContent(Canvas canvas) {
        SHAPE_PAINT.setColor(this.backgroundColor);
        if (this.cornerRadius > 0.0f) {
            this.bounds.set(0.0f, 0.0f, (float) this.width, (float) this.height);
            canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, SHAPE_PAINT);
        } else {
            canvas.drawRect(0.0f, 0.0f, (float) this.width, (float) this.height, SHAPE_PAINT);
        }
        canvas.save();

        // Integer division rounds the top margin down: height 100 and layout height 33 give dy 33.
        float dy = (float) ((this.height - this.domainLayout.getHeight()) / 2);
        // The layout's bottom edge, used as the reference line below which the suffix is drawn.
        float baseline = ((float) this.height) - dy;
        // dx is the left margin of the centred name, so width - dx is its right edge: a 200px tile
        // and a 150px name give dx 25 and right edge 175.
        float dx = (((float) this.width) - this.domainLength) / 2.0f;

        canvas.translate(0.0f, dy);
        this.domainLayout.draw(canvas);
        canvas.restore();

        if (this.suffixOffset != null) {
            // The suffix starts at the name's right edge moved by its offset, and sits one suffix
            // glyph height below the layout's bottom.
            canvas.drawText(this.domain.suffix, (((float) this.width) - dx) + this.suffixOffset.x, baseline + ((float) this.textBounds.height()) + this.suffixOffset.y, this.secondaryPaint);
        }
        if (this.subdomainOffset != null) {
            // Placed from the name's left edge and the layout's top; offset.y turns that top into
            // a baseline.
            canvas.drawText(this.domain.subdomain, dx + this.subdomainOffset.x, dy + this.subdomainOffset.y, this.secondaryPaint);
        }
    }

    private static boolean fitsWithin(float width, TextPaint paint, String domain, int start, int end) {
        // True when the span start..end is at least width wide, meaning the gap can hold text of
        // that width.
        return paint.measureText(domain, start, end) >= width;
    }

    private static ArrayList<Integer> findCharIndices(String domain, String chars) {
        // chars goes inside a regex character class, so "0-9" acts as a digit range.
        Matcher matcher = Pattern.compile(String.format("[%s]", chars)).matcher(domain);
        if (!matcher.find()) {
            // Returns null rather than an empty list when nothing matches, and callers test for
            // null; indices are in ascending order.
            return null;
        }
        ArrayList<Integer> indices = new ArrayList<>();
        do {
            indices.add(matcher.start());
        } while (matcher.find());
        return indices;
    }

    /**
     * Finds where the suffix goes under the name so it avoids the descending letters p, g, j, y
     * and q: x is relative to the name's right edge and y lifts it by the font's descent.
     * Descenders are scanned from the last one, and the first gap after one that is wide enough is
     * used.
     */
    private static PointF getSuffixOffset(String domain, TextPaint paint, float suffixLength) {
        float descent = paint.getFontMetrics().descent;
        ArrayList<Integer> indices = findCharIndices(domain, "pgjyq");
        if (indices == null) {
            // With no descenders the suffix ends flush with the name's right edge.
            return new PointF(-suffixLength, -descent);
        }
        PointF pointF;
        int end = domain.length();
        for (int i = indices.size() - 1; i >= 0; i--) {
            Integer index = indices.get(i);
            // A descender right before the current end leaves no gap, so it is skipped and end
            // does not move.
            if (index + 1 != end) {
                // After a 'p' the suffix is pulled left by the width of one "i".
                float adjustment = domain.charAt(index) == 'p' ? paint.measureText("i") : 0.0f;
                // Example: in "google" the last g is at 3, so "le" is tested first; if it is at
                // least as wide as the suffix, x is minus the width of "le" and the suffix starts
                // right after that g.
                if (fitsWithin(suffixLength, paint, domain, index + 1, Math.min(end + 1, domain.length()))) {
                    return new PointF(-paint.measureText(domain, index + 1, domain.length()) - adjustment, -descent);
                }
                end = index;
            }
        }
        // No gap after any descender fits: use the span before the first descender if it is wide
        // enough, else put the suffix flush right with no lift.
        Integer firstIndex = indices.get(0);
        if (firstIndex == 0 || !fitsWithin(suffixLength, paint, domain, 0, firstIndex)) {
            pointF = new PointF(-suffixLength, 0.0f);
        } else {
            pointF = new PointF((-paint.measureText(domain, firstIndex, domain.length())) - suffixLength, -descent);
        }
        return pointF;
    }

    /**
     * Finds where the subdomain goes above the name so it avoids the tall letters d, b, h, k, f,
     * i, j, l, t and digits: y puts its baseline on the name's x-height line below the ascent, and
     * x is from the name's left edge.
     */
    private static PointF getSubdomainOffset(String domain, TextPaint paint, float subdomainLength) {
        PointF point;
        Rect xBounds = new Rect();
        paint.getTextBounds("x", 0, 1, xBounds);
        float initialOffset = (-paint.getFontMetrics().ascent) - ((float) xBounds.height());
        ArrayList<Integer> indices = findCharIndices(domain, "dbhkfijlt0-9");
        if (indices == null) {
            return new PointF(0.0f, initialOffset);
        }
        // The name's length acts as a sentinel, so the gap after the last tall letter is tested
        // too.
        indices.add(domain.length());
        int start = -1;
        for (int i = 0; i < indices.size(); i++) {
            Integer index = indices.get(i);
            // Adjacent tall letters leave no gap, so only start moves on.
            if (index - 1 != start) {
                float adjustment = index < domain.length() && domain.charAt(index) == 'd' ? paint.measureText("i") : 0.0f;
                if (fitsWithin(subdomainLength, paint, domain, start + 1, index)) {
                    // The subdomain is right-aligned to end where the tall letter begins, shifted
                    // right by one "i" width before a 'd' and never left of the name's start.
                    // Example: "example" has only 'l' at 5, so if "examp" is wide enough, x is
                    // width("examp") minus the subdomain's width.
                    return new PointF(Math.max(0.0f, (paint.measureText(domain, 0, index) - subdomainLength) + adjustment), initialOffset);
                }
                start = index;
            } else {
                start = index;
            }
        }
        // No gap fits, so the baseline is raised by the name's full glyph height and the subdomain
        // starts at the left edge above the letters.
        paint.getTextBounds(domain, 0, domain.length(), xBounds);
        point = new PointF(0.0f, (-paint.getFontMetrics().ascent) - ((float) xBounds.height()));
        return point;
    }
}
