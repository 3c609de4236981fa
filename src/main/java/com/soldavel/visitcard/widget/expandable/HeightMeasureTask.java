/*
 * Records, after layout, the container space not taken by the text view and the collapsed
 * container height that later serves as the collapse target.
 */
package com.soldavel.visitcard.widget.expandable;

class HeightMeasureTask implements Runnable {

    final ExpandableTextView textView;

    HeightMeasureTask(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    public void run() {
        textView.extraHeight = textView.getHeight() - textView.sourceTextView.getHeight();
        textView.expandedHeight = textView.getMeasuredHeight();
    }
}
