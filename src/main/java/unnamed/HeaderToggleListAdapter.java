/*
 * Adds one header row at adapter position 0, built from the header layout and filled from the
 * title, subtitle and action settings. Positions other than the header fall through to
 * ToggleListAdapter, which shifts them down by one because getHeaderLayoutRes is nonzero. Each
 * setter and showAction stores its value and calls notifyItemChanged(0), so only the header
 * rebinds.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HeaderToggleListAdapter extends ToggleListAdapter {
    public int titleResId;
    public int subtitleResId;
    private CharSequence titleText;
    private boolean actionVisible;
    private CharSequence subtitleText;

    @Override
    protected final int getHeaderLayoutRes() {
        return R.layout.header_item;
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 4 is the type that getItemViewType returns for position 0 when a header
        // exists.
        if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
            return new DetailViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder holder, int position) {
        if (getItemViewType(position) != 4) {
            super.onBindViewHolder(holder, position);
            return;
        }
        DetailViewHolder dvh = (DetailViewHolder) holder;
        // Literal text takes precedence over the resource id; with neither set, the title keeps
        // whatever text the view already had.
        if (!TextUtils.isEmpty(titleText)) {
            dvh.titleView.setText(titleText);
        }
        else {
            int res = titleResId;
            if (res != 0) dvh.titleView.setText(res);
        }
        boolean hidden = TextUtils.isEmpty(null);
        int footerVisibility = 0;
        if (hidden) {
            dvh.subtitleView.setVisibility(8);
        }
        else {
            dvh.subtitleView.setVisibility(0);
            dvh.subtitleView.setText(null);
        }
        // subtitleText fills the action button, or subtitleResId when the text is empty; with
        // neither, the button is hidden (8 is View.GONE).
        if (!TextUtils.isEmpty(subtitleText)) {
            dvh.actionView.setText(subtitleText);
            dvh.actionView.setVisibility(0);
        }
        else {
            int res = subtitleResId;
            if (res != 0) {
                dvh.actionView.setText(res);
                dvh.actionView.setVisibility(0);
            }
            else {
                dvh.actionView.setVisibility(8);
            }
        }
        dvh.dividerView.setVisibility(8);

        // The footer shows only after showAction has been called; 0 is View.VISIBLE and 8 is
        // View.GONE.
        footerVisibility = actionVisible ? 0 : 8;
        dvh.footerView.setVisibility(footerVisibility);
    }

    public final void showAction() {
        actionVisible = true;
        notifyItemChanged(0);
    }
    public final void setTitle(CharSequence title) {
        this.titleText = title;
        notifyItemChanged(0);
    }

    public final void setSubtitle(CharSequence message) {
        subtitleText = message;
        notifyItemChanged(0);
    }
}
