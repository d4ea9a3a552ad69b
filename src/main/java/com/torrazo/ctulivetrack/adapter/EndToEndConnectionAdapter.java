/*
 * Shows a vertical list of halts in an end-to-end connection. Each row is bound to a
 * ScheduleInGeneralHalt through data binding. Tapping a row hands that halt to the
 * OnRouteClickListener given to the constructor.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt;
import com.torrazo.ctulivetrack.databinding.RowEndToEndConnectivityBinding;

import java.util.List;

public class EndToEndConnectionAdapter extends RecyclerView.Adapter<EndToEndConnectionAdapter.EndToEndConnectionViewHolder> {

    List<ScheduleInGeneralHalt> haltList;
    OnRouteClickListener onRouteClickListener;

    public EndToEndConnectionAdapter(List<ScheduleInGeneralHalt> haltList, OnRouteClickListener onRouteClickListener) {
        this.haltList = haltList;
        this.onRouteClickListener = onRouteClickListener;
    }

    @Override
    public EndToEndConnectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_end_to_end_connectivity,parent,false);
        return new EndToEndConnectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EndToEndConnectionViewHolder holder, int position) {
        holder.rowBinding.setScheduleGeneralHalt(haltList.get(position));
        // The dotted connector is hidden only under the last halt. With 4 halts, position 3 gets
        // GONE and positions 0 to 2 get VISIBLE. Both cases are set because holders are recycled.
        int visibility=(position==haltList.size()-1)?View.GONE:View.VISIBLE;
        holder.rowBinding.viewHaltDottedLine.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        return haltList.size();
    }

    class EndToEndConnectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowEndToEndConnectivityBinding rowBinding;
        public EndToEndConnectionViewHolder(View itemView) {
            super(itemView);
            // Binds the data-binding object to the already inflated row, which is why
            // onCreateViewHolder inflates the layout itself.
            rowBinding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the halt passed on matches the row's current
            // place in the list.
            onRouteClickListener.onRouteClick(haltList.get(getAdapterPosition()));
        }
    }

    public interface OnRouteClickListener{
        void onRouteClick(ScheduleInGeneralHalt selectedHalt);
    }
}
