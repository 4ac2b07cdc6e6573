/*
 * Base for toolbar fragments whose content is a vertical RecyclerView. onCreateView lets the
 * toolbar base build its view, places the inflated list layout into contentContainer and keeps the
 * recycler. onViewCreated then attaches a linear layout manager, the adapter from createAdapter
 * and a scroll listener. That listener calls onLastItemVisible during downward scrolls, so
 * subclasses can load more when the end comes into view.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.CustomRecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public abstract class RecyclerFragmentBase extends BaseToolbarFragment {
    
    private CustomRecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;

    protected RecyclerFragmentBase() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_content, container, false);
        // The content is added only after super.onCreateView has built the base view, and the base
        // view, not the inflated content, is returned.
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        contentContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = (CustomRecyclerView) ViewFinder.find(view, R.id.recycler);
        return superView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(createAdapter());
        // turn off change animations of the item animator
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(scrollListener);
        super.onViewCreated(view, savedInstanceState);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls with visible rows count; e.g. dy 12 with rows 3 to 9 visible
            // calls onLastItemVisible(9), and it fires again on every further scroll step.
            if (dy > 0) {
                if (linearLayoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    int last = linearLayoutManager.findLastVisibleItemPosition();
                    if (last != RecyclerView.NO_POSITION) {
                        onLastItemVisible(last);
                    }
                }
            }
        }
    };

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void onLastItemVisible(int i);

}
