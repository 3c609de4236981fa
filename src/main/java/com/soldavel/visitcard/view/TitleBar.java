/*
 * Wraps the title bar views already present in an activity's layout, lets the caller set the title
 * and an optional right-side text button, and finishes the activity when the back area is tapped.
 */
package com.soldavel.visitcard.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluestone.bondai.R;

public class TitleBar {
	
	private RelativeLayout titleBarLayout;
	
	private TextView tvTitle;
	
	private TextView rightText;
	
	private ImageView backButton;
	
	private LinearLayout backView;

	/**
	 * Must run after the activity has set a content view containing these ids; otherwise the
	 * lookups return null and attaching the back listener fails.
	 */
	public TitleBar(Activity activity) {
		super();
		tvTitle = activity.findViewById(R.id.title_bar_title);
		backButton = activity.findViewById(R.id.title_bar_back);
		backView = activity.findViewById(R.id.title_bar_back_view);
		titleBarLayout =  (RelativeLayout) activity.findViewById(R.id.title_bar_view);
		rightText = activity.findViewById(R.id.title_bar_right);
		backView.setOnClickListener(new TitleBarBackListener(this,activity));
	}

	public void setTitle(String title){
		// Concatenating with an empty string turns a null title into the text null.
		tvTitle.setText("" + title);
	}
	
    /**
     * Show right text.
     * 
     * @param text
     *            The text of right.
     */
    public void showRightText(String text) {
        if (text != null) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
    }
	
    /**
     * Set right button.
     * 
     * @param name
     *            The name of right button.
     * @param clickListener
     *            The click listener of button.
     */
    public void setRightButton(String name, View.OnClickListener clickListener) {
        // A null name leaves the text hidden or unchanged, but the listener is still attached.
        showRightText(name);
        rightText.setOnClickListener(clickListener);
    }	
}
