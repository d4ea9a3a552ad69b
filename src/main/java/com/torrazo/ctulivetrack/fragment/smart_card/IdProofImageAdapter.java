/*
 * Shows a fixed pair of ID-proof image slots in a RecyclerView, each backed by one entry of a list
 * of path strings. Binding decides for each slot whether it is empty or filled, loads remote URLs
 * or local files with Glide, and shows or hides the delete icon to match. Taps on a row go through
 * the view holder, which reports ADD, UPDATE or DELETE with the slot position to the caller's
 * listener. The view label opens the image full screen in a dialog. The adapter keeps the caller's
 * list reference rather than a copy, so changes the caller makes appear after the adapter is
 * refreshed.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.databinding.RowImageRegistrationBinding;

import java.io.File;
import java.util.List;

public class IdProofImageAdapter extends RecyclerView.Adapter<IdProofImageAdapter.ImageViewHolder> {
    boolean isReapply;
    /**
     * Used only by showImage as the Dialog's context.
     */
    AppCompatActivity activity;
    private List<String> imagePathList;
    private OnImageItemClickListener onImageItemClickListener;

    public IdProofImageAdapter(List<String> imagePathList, OnImageItemClickListener onImageItemClickListener, boolean isReapply, AppCompatActivity activity) {
        this.activity = activity;
        this.imagePathList = imagePathList;
        this.onImageItemClickListener = onImageItemClickListener;
        this.isReapply = isReapply;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_registration, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {

        // A slot counts as empty when its entry is null or only whitespace. For example, "  "
        // clears the image and hides delete, while "/sdcard/a.jpg" is loaded and shows delete.
        if (imagePathList.get(position) != null && !imagePathList.get(position).trim().isEmpty()) {
            // Any path starting with "http", which includes "https", is loaded as a URL;
            // everything else is treated as a local file path.
            if (imagePathList.get(position).startsWith("http")) {
                Glide.with(holder.itemView.getContext()).load(imagePathList.get(position)).into(holder.rowBinding.ivIdProof);
            } else {
                Glide.with(holder.itemView.getContext()).load(new File(imagePathList.get(position))).into(holder.rowBinding.ivIdProof);
            }
            holder.rowBinding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            // Clearing matters because holders are recycled; without it an empty slot could keep
            // showing the image of a previously bound row.
            Glide.with(holder.itemView.getContext()).clear(holder.rowBinding.ivIdProof);
            holder.rowBinding.ivDelete.setVisibility(View.GONE);
        }
        // The listener captures the bound position and reads whatever the list holds at that index
        // when tapped.
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePathList != null && imagePathList.get(position) != null)
                    showImage(imagePathList.get(position));
            }
        });
    }

    /**
     * Opens the image in a full-screen translucent dialog, which closes through the cross button
     * or, being cancelable, the back key.
     */
    private void showImage(String imagePath) {
        final Dialog nagDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.fullsize_image);
        ImageView ivFullSizeImage = nagDialog.findViewById(R.id.ivFullSizeImage);
        ImageView cross_btn = nagDialog.findViewById(R.id.crossBtn);

        // Uses the same "http" prefix rule as onBindViewHolder to choose between a URL and a file.
        if (imagePath.startsWith("http")) {
            Glide.with(ivFullSizeImage).load(imagePath).into(ivFullSizeImage);
        } else {
            Glide.with(ivFullSizeImage).load(new File(imagePath)).into(ivFullSizeImage);
        }

        cross_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two whatever the list's size, so the list must hold at least
        // two entries (null or blank allowed) or get(position) throws IndexOutOfBoundsException.
        return 2;
    }

    /**
     * Callback contract for slot actions: position is the adapter position, and which is one of
     * the constants below.
     */
    public interface OnImageItemClickListener {
        int ADD_IMAGE = 1;
        int DELETE_IMAGE = -1;
        int UPDATE_IMAGE = 2;

        void onImageItemClick(int position, int which);

    }

    protected class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvView;
        private RowImageRegistrationBinding rowBinding;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tvView = itemView.findViewById(R.id.tvView);
            rowBinding = DataBindingUtil.bind(itemView);
            // Hands this holder to the row binding as its click handler; onClick below tells the
            // tapped views apart by id.
            rowBinding.setClick(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to an item, for example during
            // removal, so indexing the list with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_id_proof:

                    // An empty slot (null or blank) asks the caller to add an image; a filled slot
                    // asks it to replace the existing one.
                    if (imagePathList.get(getAdapterPosition()) == null || imagePathList.get(getAdapterPosition()).trim().isEmpty()) {
                        onImageItemClickListener.onImageItemClick(getAdapterPosition(), OnImageItemClickListener.ADD_IMAGE);
                    } else
                        onImageItemClickListener.onImageItemClick(getAdapterPosition(), OnImageItemClickListener.UPDATE_IMAGE);

                    break;
                case R.id.iv_delete:
                    onImageItemClickListener.onImageItemClick(getAdapterPosition(), OnImageItemClickListener.DELETE_IMAGE);
                    break;
            }
        }
    }
}
