/*
 * Shows a dialog with no title bar that lists five countdown choices and passes the chosen one to
 * a listener the caller supplies. The caller creates the dialog, registers an onTimerListener
 * through setTimerSelectedListener, then shows it. onCreate builds the list. A tap passes the row
 * index and its length in seconds to the listener, then closes the dialog.
 */
package com.drarorex.transparent.shadow.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorex.transparent.shadow.camera.R;
import com.drarorex.transparent.shadow.camera.adapter.ListviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimerDialog extends Dialog {

    private onTimerListener timerSelect;

    public TimerDialog(Context context) {
        super(context);
        mContext = context;
    }

    private Context mContext;
    private ListView mListView;
    ListviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_timer_dialog);
        mListView = (ListView) findViewById(R.id.id_timer_listview);

        // Labels are in rising order so that a row's position matches the seconds formula in the
        // click handler: positions 0 to 4 map to 5, 10, 15, 20 and 25 seconds.
        List<String> timer = new ArrayList<>();
        timer.add("5 seconds");
        timer.add("10 seconds");
        timer.add("15 seconds");
        timer.add("20 seconds");
        timer.add("25 seconds");
        adapter = new ListviewAdapter(getContext(), R.drawable.icon_timer_press, timer);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item n stands for (n + 1) * 5 seconds
                timerSelect.onTimerSelected(position, (position + 1) * 5);
                TimerDialog.this.dismiss();
            }
        });

        TextView title = (TextView) findViewById(R.id.id_timer_dialog_title);
        title.setText(mContext.getString(R.string.timer));

    }

    /**
     * Must be called before any row is tapped, because the click handler calls the stored listener
     * without checking it for null.
     */
    public void setTimerSelectedListener(onTimerListener mOnTimerListener) {
        timerSelect = mOnTimerListener;
    }

    public interface onTimerListener {
        public void onTimerSelected(int position, int second);
    }
}
