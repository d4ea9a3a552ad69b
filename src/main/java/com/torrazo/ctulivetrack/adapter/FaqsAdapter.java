/*
 * Builds an expandable FAQ list on top of ExpandableRecyclerViewAdapter. Each group is a
 * FaqsResponse.Faqs whose question fills the parent row. Binding a parent row also replaces the
 * group's item list with a single entry holding the answer, so every group carries exactly one
 * child entry. The child row then binds the whole Faqs object rather than that entry, which is how
 * the answer reaches it.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FaqModel;
import com.torrazo.ctulivetrack.api.bean.FaqsResponse;
import com.torrazo.ctulivetrack.databinding.RowFaqsChildBinding;
import com.torrazo.ctulivetrack.databinding.RowFaqsParentBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.ExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FaqsAdapter extends ExpandableRecyclerViewAdapter<FaqsAdapter.FaqParentViewHolder, FaqsAdapter.FaqChildViewHolder> {
    List<FaqModel.FaqData> faqList;
    private ExpandableGroup lastExpandedGroup;

    public FaqsAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
        faqList = (List<FaqModel.FaqData>) groups;
    }

    @Override
    public FaqParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs_parent, parent, false);
        return new FaqParentViewHolder(view);
    }

    @Override
    public FaqsAdapter.FaqChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs_child, parent, false);
        return new FaqChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(FaqsAdapter.FaqChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex is not used; the child row binds the parent group object, whose answer it
        // displays.
        FaqsResponse.Faqs faqs = (FaqsResponse.Faqs) group;
        holder.childBinding.setFaqModel(faqs);
    }

    @Override
    public void onBindGroupViewHolder(FaqsAdapter.FaqParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        FaqsResponse.Faqs faqs = (FaqsResponse.Faqs) group;
        holder.rowFaqsParentBinding.setFaqQuestion(faqs);
        //set data in child
        List<String> list=new ArrayList<>();
        // Every bind rebuilds the items as a one-element list holding the answer, so repeated
        // binds never add more children.
        list.add(faqs.getAnswer());
        faqs.setItems(list);
    }

    public class FaqParentViewHolder extends GroupViewHolder implements View.OnClickListener {
        RowFaqsParentBinding rowFaqsParentBinding;
        private int rotationAngle = 0;

        public FaqParentViewHolder(View itemView) {
            super(itemView);
            // Attaches the row binding to the inflated parent row so onBindGroupViewHolder can set
            // the question on it.
            rowFaqsParentBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class FaqChildViewHolder extends ChildViewHolder {
        RowFaqsChildBinding childBinding;

        public FaqChildViewHolder(View itemView) {
            super(itemView);
            childBinding = DataBindingUtil.bind(itemView);

        }
    }
}
