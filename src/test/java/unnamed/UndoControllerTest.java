package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.DataSetObserver;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deleting list entries with undo (bookmarks, downloads, reading list). */
@RunWith(RobolectricTestRunner.class)
public class UndoControllerTest {

    @Test
    public void undoPutsDeletedItemsBackInPlaceAndDismissReportsTheRest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        final List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        List<String> deleted = new ArrayList<>();
        UndoController<String> undo = UndoController.create(activity, anchor, deleted::addAll,
                new DeltaSource<String>() {
                    @Override
                    public Delta<String> extract(Collection<String> target) {
                        return Delta.diff(target, list);
                    }

                    @Override
                    public void restore(Delta<String> delta) {
                        delta.applyTo(list);
                    }

                    @Override
                    public void registerDataSetObserver(DataSetObserver observer) {
                    }
                }, false);

        undo.deleteItems(Arrays.asList("a", "c"));
        assertEquals(Arrays.asList("b", "d"), list);
        assertNotNull(undo.snackbarHelper.snackbar);
        undo.actions.onUndo();
        assertEquals(Arrays.asList("a", "b", "c", "d"), list);
        assertNull(undo.snackbarHelper.snackbar);

        undo.deleteItems(Arrays.asList("d", "x"));
        undo.actions.onDismissed();
        assertEquals(Arrays.asList("a", "b", "c"), list);
        assertEquals(Arrays.asList("d"), deleted);
    }
}
