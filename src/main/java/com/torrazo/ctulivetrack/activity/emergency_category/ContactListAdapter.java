/*
 * Shows the saved alert contacts as list rows and lets the user delete them. getView inflates or
 * reuses a row, fills in the name and number, and wires the delete icon. A delete removes the
 * contact from the list it shares with its creator, redraws the list and saves what remains to
 * preferences as JSON.
 */
package com.torrazo.ctulivetrack.activity.emergency_category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.AlertContact;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list itself, not a copy, so deletions here change that
     * list too.
     */
    Context mContext;
    ArrayList<AlertContact> mAlertContacts;
    /**
     * Called only when a deletion leaves the list empty.
     */
    RefreshContacts mRefreshContacts;

    public ContactListAdapter(Context context, ArrayList<AlertContact> alertContacts, RefreshContacts refreshContacts) {
        this.mContext = context;
        this.mAlertContacts = alertContacts;
        this.mRefreshContacts = refreshContacts;
    }


    @Override
    public int getCount() {
        return mAlertContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlertContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is the id, so ids shift when a contact above is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row brings its own holder from its tag, which replaces this new one.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, null);
            holder.txtContactName = (TextView) convertView.findViewById(R.id.txtContactName);
            holder.txtContactNumber = (TextView) convertView.findViewById(R.id.txtContactNumber);
            holder.deleteContactImage = (ImageView) convertView.findViewById(R.id.deleteContactImage);
            // Storing the holder in the tag lets later calls skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // TextUtils.isEmpty is true for null or "", and the else branch clears text left over from
        // a recycled row.
        if (!TextUtils.isEmpty(mAlertContacts.get(position).getContactName())) {
            holder.txtContactName.setText(mAlertContacts.get(position).getContactName());
        } else {
            holder.txtContactName.setText("");
        }

        if (!TextUtils.isEmpty(mAlertContacts.get(position).getContactNumber())) {
            holder.txtContactNumber.setText(mAlertContacts.get(position).getContactNumber());
        } else {
            holder.txtContactNumber.setText("");
        }
        holder.deleteContactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from the last getView for this row, and notifyDataSetChanged
                // rebinds rows so their positions match the shortened list.
                mAlertContacts.remove(position);
                notifyDataSetChanged();
                // Persist the remaining contacts; an empty list is stored as an empty string
                if (mAlertContacts.size() <= 0) {
                    PreferenceUtil.getPref(mContext).edit().putString("CONTACT_LIST", "").apply();
                    mRefreshContacts.refresh();
                } else {
                    // For example, with two contacts left this stores a two-element JSON array of
                    // AlertContact fields.
                    String temp = new Gson().toJson(mAlertContacts);
                    PreferenceUtil.getPref(mContext).edit().putString("CONTACT_LIST", temp).apply();
                }

            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView txtContactName, txtContactNumber;
        private ImageView deleteContactImage;
    }

    /**
     * Implemented by the owner of the list so it can react when the last contact is removed.
     */
    public interface RefreshContacts {
        public void refresh();
    }
}
