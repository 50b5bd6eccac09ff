/*
 * Shows a bottom-sheet dialog with an image, a title and a subtitle taken from a
 * BottomSheetViewModel. The model is passed to newInstance, kept in a field, and bound to the
 * inflated views in onViewCreated.
 */
package eu.gartevan.newsport.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.view_models.BottomSheetViewModel;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Held only in memory, not in the fragment's arguments, so a fragment recreated by the system
     * has a null model and shows the layout as inflated.
     */
    private BottomSheetViewModel mModel;

    public static BottomSheetFragment newInstance(BottomSheetViewModel model) {
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        bottomSheetFragment.setModelAtNewInstance(model);
        return bottomSheetFragment;
    }

    private void setModelAtNewInstance(BottomSheetViewModel model){
        this.mModel = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = view.findViewById(R.id.bottom_sheet_image);
        TextView titleTV = view.findViewById(R.id.bottom_sheet_title);
        TextView subtitleTV = view.findViewById(R.id.bottom_sheet_subtitle);

        // With no model, the views keep whatever the layout defines.
        if (mModel != null){
            imageView.setImageResource(mModel.getImage());
            titleTV.setText(mModel.getTitle());
            subtitleTV.setText(mModel.getSubtitle());
            // A colour of 0 means "not set" and keeps the layout's colour, so fully transparent
            // 0x00000000 cannot be chosen.
            if (mModel.getTitleTextColor() != 0){
                titleTV.setTextColor(mModel.getTitleTextColor());
            }
            if (mModel.getSubtitleTextColor() != 0){
                subtitleTV.setTextColor(mModel.getSubtitleTextColor());
            }
        }
    }
}
