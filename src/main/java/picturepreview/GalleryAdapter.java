/*
 * Feeds a RecyclerView with LocalMedia items held in a list set by setMedias, inflating one row
 * layout per item and binding each row in bindItem. The list stays null until setMedias is called,
 * so replaceMedia and removeMedia do nothing before then and getItemCount reports zero; setMedias
 * swaps a null argument for an empty list. Every change to the list calls notifyDataSetChanged,
 * which redraws all rows. Row clicks reach the listener registered by setListener.
 */
package picturepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.PictureSelectionConfig;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    private List medias;

    private GalleryAdapter.OnItemClickListener listener;

    private final PictureSelectionConfig config;

    public GalleryAdapter(PictureSelectionConfig config) {
        this.config = config;
    }

    /**
     * setMedias keeps the caller's list itself, so this clear and add also change that list,
     * leaving it with one entry.
     */
    public void replaceMedia(LocalMedia images) {
        if (medias != null) {
            medias.clear();
            medias.add(images);
            notifyDataSetChanged();
        }
    }


    /**
     * Returns null for a null or empty list; otherwise position must lie inside the list, or get
     * throws.
     */
    public LocalMedia getMedia(int position) {
        return medias != null && medias.size() > 0 ? (LocalMedia) medias.get(position) : null;
    }

    public boolean isEmpty() {
        return medias == null || medias.size() == 0;
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View borderView;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            borderView = itemView.findViewById(R.id.viewBorder);
        }
    }

    public void bindItem(final GalleryViewHolder holder, final int position) {
        final LocalMedia image = getMedia(position);
        if (image != null) {
            // The border is VISIBLE when image.D() is true and GONE, taking no space, when it is
            // false.
            holder.borderView.setVisibility(image.D() ? View.VISIBLE : View.GONE);
            if (config != null){
                // Loading goes through the static PictureSelectionConfig.h1, and the config
                // instance is only tested for null; if h1 is null the row is bound without an
                // image.
                if (PictureSelectionConfig.h1 != null) {
                    PictureSelectionConfig.h1.loadImage(holder.itemView.getContext(), image.w(), holder.imageView);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is negative while the holder is not bound to a row, so
                    // clicks in that state are dropped.
                    if (listener != null && holder.getAdapterPosition() >= 0) {
                        listener.onItemClick(holder.getAdapterPosition(), getMedia(position), v);
                    }
                }
            });
        }
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_selector_wechat_preview_gallery, parent, false);
        return new GalleryViewHolder(itemView);
    }

    /**
     * Removes the first element equal to image; a non-empty list is redrawn even when nothing
     * matched.
     */
    public void removeMedia(LocalMedia image) {
        if (medias != null && medias.size() > 0) {
            medias.remove(image);
            notifyDataSetChanged();
        }
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMedias(List images) {
        medias = images == null ? new ArrayList() : images;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, LocalMedia image, View view);
    }

    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GalleryViewHolder) holder, position);
    }
}
