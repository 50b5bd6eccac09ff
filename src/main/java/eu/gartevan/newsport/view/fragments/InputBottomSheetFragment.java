/*
 * Shows a bottom sheet with a text field and a submit button. On a non-empty submit it hands the
 * text to the host that implements onBottomSheetInputDone, then dismisses itself. The host
 * reference is taken in onAttach and cleared in onDetach.
 */
package eu.gartevan.newsport.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.gartevan.newsport.R;

public class InputBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set only while the fragment is attached to a host that implements the interface.
     */
    private onBottomSheetInputDone callback;
    private EditText inputET;

    public interface onBottomSheetInputDone{
        void onBottomInput(String input);
    }

    public static InputBottomSheetFragment newInstance() {
        return new InputBottomSheetFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, callback stays null.
        if (context instanceof onBottomSheetInputDone) {
            this.callback = (onBottomSheetInputDone) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to an activity it has left.
        this.callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.input_bottom_sheet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button submitBtn = view.findViewById(R.id.submitBtn);
        inputET = view.findViewById(R.id.suggestion_edit_text);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editableText = inputET.getText();
                // A null Editable becomes "", so the emptiness check below also covers it.
                String text = editableText != null ? String.valueOf(editableText) : "";
                // Empty input does nothing and leaves the sheet open; text made only of spaces,
                // such as "  ", is not empty and is passed on.
                if (!text.isEmpty()){
                    // Requires the host activity to implement onBottomSheetInputDone.
                    callback.onBottomInput(text);
                    InputBottomSheetFragment.this.dismiss();
                }
            }
        });
    }
}
