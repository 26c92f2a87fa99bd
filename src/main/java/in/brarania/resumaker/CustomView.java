/*
 * Compound view that inflates custom_view into itself and fills a question TextView and an answer
 * TextView from the ques and ans XML attributes; its getters and setters read and write those
 * TextViews directly.
 */
package in.brarania.resumaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomView extends LinearLayout {
    public TextView quesTV;

    /**
     * Index into the attribute array built in the constructor; it must stay 1 because ans is the
     * second entry, after ques.
     */
    @SuppressLint("ResourceType")
    public int ansIdx = 1;

    public TextView ansTV;
    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_view, this, true);

        // Reading question and answer from the XML attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.ques, R.attr.ans});
        CharSequence question = attributes.getText(0);
        CharSequence answer = attributes.getText(ansIdx);
        // Recycled after both reads, so any value needed from the array must be read before this
        // call.
        attributes.recycle();

        quesTV = findViewById(R.id.ques);
        ansTV = findViewById(R.id.ans);

        setQues(question);
        setAns(answer);
    }

    public CharSequence getAns() {
        return ansTV.getText();
    }

    public CharSequence getQues() {
        return quesTV.getText();
    }

    public void setAns(CharSequence text) {
        ansTV.setText(text);
    }

    public void setQues(CharSequence text) {
        quesTV.setText(text);
    }
}
