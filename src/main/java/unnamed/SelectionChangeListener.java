package unnamed;

final class SelectionChangeListener implements LongSetListener {
    final DownloadsFragment fragment;

    SelectionChangeListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(long value) {
        // Selection mode starts with the first selected id and finishes when the selection becomes
        // empty; between the two its menu and title follow the selection.
        if (fragment.actionMode == null && !fragment.selection.isEmpty()) {
            fragment.startActionMode(new ActionModeCallback(fragment));
        } else if (fragment.actionMode != null && fragment.selection.isEmpty()) {
            fragment.finishActionMode();
        } else if (fragment.actionMode != null) {
            fragment.actionMode.invalidate();
        }
    }
}
