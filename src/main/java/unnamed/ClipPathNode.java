/*
 * Vector drawable path that always reports itself as a clip path; applyAttributes takes an
 * optional name from attribute index 0 and optional path data from index 1, which it parses into
 * nodes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.support.graphics.drawable.PathParser;
import android.support.graphics.drawable.VectorDrawableCompat;

public final class ClipPathNode extends VectorDrawableCompat.VPath {

	public ClipPathNode() {
	}

	public ClipPathNode(ClipPathNode other) {
		super(other);
	}

	public final void applyAttributes(TypedArray array) {
		String value;
		if ((value = array.getString(0)) != null) {
			mPathName = value;
		}

		if ((value = array.getString(1)) != null) {
			mNodes = PathParser.createNodesFromPathData(value);
		}

	}

	@Override
	public final boolean isClipPath() {
		return true;
	}
}
