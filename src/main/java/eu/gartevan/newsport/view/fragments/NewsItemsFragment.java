/*
 * Lists the news sources for currentCategory in a flexbox grid that ends with a "suggest" entry,
 * and routes item clicks to the host. createItems prefers the parsed config cached by the splash
 * screen in CacheDataModel and falls back to parsing the bundled asset JSON. The list is built
 * only in onViewCreated, so setCurrentCategory must be called before the view is created to take
 * effect. Clicks come back from NewsFeedAdapter through OnNewsFeedListInteraction. Depending on
 * connectivity, each click goes to the host either as an item click or as a network error.
 */
package eu.gartevan.newsport.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.cache_models.CacheDataModel;
import eu.gartevan.newsport.model.network_models.RemoteConfigDAO;
import eu.gartevan.newsport.model.view_models.NewsFeedItem;
import eu.gartevan.newsport.utils.Constants;
import eu.gartevan.newsport.utils.JsonUtils;
import eu.gartevan.newsport.utils.NetworkUtils;
import eu.gartevan.newsport.view.NewsFeedAdapter;

import java.util.ArrayList;

public class NewsItemsFragment extends BaseFragment implements NewsFeedAdapter.OnNewsFeedListInteraction{

    public interface onNewsItemsFragmentCallback{
        void onNewsItemClick(NewsFeedItem item);
        void onNetworkError();
    }

    private Context mContext;
    private onNewsItemsFragmentCallback callback;
    private RecyclerView recyclerView;

    /**
     * Stays NO_CATEGORY until setCurrentCategory is called.
     */
    int currentCategory = Constants.NewsCategories.NO_CATEGORY;

    public static NewsItemsFragment newInstance() {
        return new NewsItemsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // If the host does not implement the callback interface, callback stays null, yet
        // onNewsItemClicked calls it.
        if (context instanceof onNewsItemsFragmentCallback) {
            this.callback = (onNewsItemsFragmentCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter and item list are built each time the view is created, so the category set
        // at that moment is the one shown.
        NewsFeedAdapter newsFeedAdapter = new NewsFeedAdapter(mContext, this);
        newsFeedAdapter.setListItems(createItems(currentCategory));

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Items run left to right, with the free space in each line spread around them.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);

        // The layout animation plays when the recycler first lays out its items.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_from_right);

        recyclerView = view.findViewById(R.id.main_recycler);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(newsFeedAdapter);
        newsFeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    private ArrayList<NewsFeedItem> createItems(int categoryID){
        ArrayList<NewsFeedItem> items = new ArrayList<>();
        RemoteConfigDAO dao;
        // The remote config cached by SplashScreenActivity wins when present.
        if (CacheDataModel.getInstance().getRemoteConfigDAO() != null){
            dao = CacheDataModel.getInstance().getRemoteConfigDAO();
        } else {
            // Reached when the remote fetch failed or has not finished; the assets file is parsed
            // again on each call.
            dao = JsonUtils.jsonToObject(JsonUtils.loadJSONFromAssets(mContext));
        }
        // If parsing yields null, the list holds only the suggestion entry.
        if (dao != null){
            items.addAll(dao.getNewsFeedItemsFromDAO(categoryID));
        }
        // Trailing entry that lets the user suggest a new source
        NewsFeedItem suggestItem = new NewsFeedItem(getString(R.string.add_item_text), "", R.drawable.icon_suggest);
        // The id -1 sets the suggestion entry apart from the sources that come from the config.
        suggestItem.setId(-1);
        items.add(suggestItem);
        return items;
    }

    /**
     * Does not rebuild an existing list; the value is used the next time onViewCreated runs.
     */
    public void setCurrentCategory(int currentCategory) {
        this.currentCategory = currentCategory;
    }

    @Override
    public void onNewsItemClicked(NewsFeedItem clickedItem) {
        // Offline, the host gets onNetworkError instead of the item, so nothing is opened.
        if (NetworkUtils.hasInternetConnection(mContext)){
            callback.onNewsItemClick(clickedItem);
        }else {
            callback.onNetworkError();
        }
    }
}
