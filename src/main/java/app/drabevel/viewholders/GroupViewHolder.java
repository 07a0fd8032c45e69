/*
 * Base holder for a group row. The constructor makes the whole item view clickable, with this
 * holder as the listener. Each click passes the adapter position to an optional group click
 * listener, between the start and end events of a monitoring agent. Expand and collapse are empty
 * hooks for subclasses.
 */
package app.drabevel.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.ralvotro.mpm.IMQAMpmAgent;

import com.alvobex.amorepacificmall.app.drabevel.listeners.GroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public GroupClickListener groupClickListener;

    public GroupViewHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void onClick(final View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/utils/drabevel/viewholders/GroupViewHolder", "onClick");
        if (null != this.groupClickListener)
        {
            // The position can be RecyclerView.NO_POSITION while the holder is unbound or being
            // removed; it is passed on without a check.
            this.groupClickListener.onGroupClick(getAdapterPosition());
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/utils/drabevel/viewholders/GroupViewHolder", "onClick");
    }

    public void expand() {

    }

    public void collapse() {

    }

    public void setOnGroupClickListener(final GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }
}
