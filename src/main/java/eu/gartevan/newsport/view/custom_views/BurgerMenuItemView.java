/*
 * A burger-menu row that inflates its layout into itself. It fills the text and icon from a
 * BurgerMenuItemViewModel and reports the model's category id through a click callback.
 */
package eu.gartevan.newsport.view.custom_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.view_models.BurgerMenuItemViewModel;

public class BurgerMenuItemView extends RelativeLayout {

    TextView menuItemText;
    ImageView menuItemImage;
    /**
     * Stays -1 until makeView copies in the model's category id.
     */
    int ID = -1;

    /**
     * Static, so it is shared by every item: the last setCallback call on any item decides where
     * all items report their clicks.
     */
    private static BurgerMenuItemCallback mCallback;

    public interface BurgerMenuItemCallback{
        void onMenuItemClick(int categoryId);
    }

    public BurgerMenuItemView(Context context, BurgerMenuItemViewModel model) {
        super(context);
        init(model);
    }

    private void init(BurgerMenuItemViewModel model){
        inflate(getContext(), R.layout.menu_item_view, this);
        initViews();
        makeView(model);
    }

    private void initViews(){
        menuItemText = findViewById(R.id.menu_item_text);
        menuItemImage = findViewById(R.id.menu_item_image);
    }

    private void makeView(BurgerMenuItemViewModel model){
        menuItemText.setText(model.getBodyTextRes());
        menuItemImage.setImageResource(model.getImageRes());
        ID = model.getCategoryID();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the category id captured when the view was built.
                mCallback.onMenuItemClick(ID);
            }
        });
    }

    /**
     * Must be called before the first click, because onClick calls the callback directly.
     */
    public void setCallback(BurgerMenuItemCallback callback){
        mCallback = callback;
    }

}
