/*
 * Binds a list of NewsFeedItem entries to card rows in a RecyclerView. The caller hands over the
 * items with setListItems. Each inflated row has its views looked up once in NewsFeedViewHolder.
 * onBindViewHolder then fills the title, the card and text colours and the image for the item at a
 * position. A tap on a row is passed to the OnNewsFeedListInteraction listener given to the
 * constructor. The image comes from the item's URL through Glide when one is present, and
 * otherwise from its icon resource.
 */
package eu.gartevan.newsport.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.view_models.NewsFeedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter for the News Feed
 */
public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.NewsFeedViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setListItems is called.
     */
    private List<NewsFeedItem> listItems = new ArrayList<>();
    private OnNewsFeedListInteraction mListener;
    private LayoutInflater inflater;
    private Context context;


    public NewsFeedAdapter(Context context, OnNewsFeedListInteraction listener) {
        mListener = listener;
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row in
        // onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    public void setListItems(List<NewsFeedItem> listItems) {
        // Only swaps the list reference; no change notification is sent from here.
        this.listItems = listItems;
    }

    @Override
    public NewsFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's params resolve, but not attached, because
        // RecyclerView adds the view itself.
        return new NewsFeedViewHolder(inflater.inflate(R.layout.row_card_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(final NewsFeedViewHolder holder, int position) {
        final NewsFeedItem item = listItems.get(position);
        holder.mTitle.setText(item.getTitle());
        // A colour of 0 is read as unset and falls back to white. Since 0 is also fully
        // transparent as ARGB, an item cannot choose a transparent card this way. The title colour
        // below follows the same rule with black.
        if (item.getBackgroundColor() != 0) {
            holder.mCardview.setCardBackgroundColor(item.getBackgroundColor());
        } else {
            holder.mCardview.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }
        if (item.getTitleTextColor() != 0) {
            holder.mTitle.setTextColor(item.getTitleTextColor());
        } else {
            holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // A new listener is set on each bind and captures this item, so a recycled row always
        // reports the item it currently shows.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onNewsItemClicked(item);
                }
            }
        });
        // A null or empty URL goes to the icon branch.
        if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
            Glide.with(context)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.logo_transparent)
                    .into(holder.mImage);
        } else {
            // Drops the row's earlier image load, so a recycled row neither keeps nor later
            // receives another item's image.
            Glide.with(context).clear(holder.mImage);
            // An icon id that does not resolve makes getDrawable throw, and the logo is shown
            // instead. An icon of 0 sets nothing after the clear.
            try {
                if (item.getIcon() != 0) {
                    holder.mImage.setImageDrawable(ContextCompat.getDrawable(context, item.getIcon()));
                }
            } catch (Exception e) {
                holder.mImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.logo_transparent));
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public interface OnNewsFeedListInteraction {
        void onNewsItemClicked(NewsFeedItem newsFeedItem);
    }

    static class NewsFeedViewHolder extends RecyclerView.ViewHolder {
        CardView mCardview;
        TextView mTitle;
        RelativeLayout mContainer;
        ImageView mImage;

        NewsFeedViewHolder(View itemView) {
            super(itemView);
            mCardview = itemView.findViewById(R.id.card_parent_layout);
            mContainer = itemView.findViewById(R.id.row_container);
            mTitle = itemView.findViewById(R.id.row_text);
            mImage = itemView.findViewById(R.id.row_image);
        }
    }
}
