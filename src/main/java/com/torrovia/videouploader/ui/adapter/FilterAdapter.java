/*
 * Builds one list row per filter preview and reports taps to a FilterSelectListener. Each getView
 * call inflates a fresh row, adds an image from the preview's path unless its name is
 * Constant.NONE, and attaches a click handler. That handler ignores taps while Common.isLoading is
 * set and ignores a repeat tap on the row last reported. setSelect records an index and refreshes
 * the list.
 */
package com.torrovia.videouploader.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.model.FilterPreviewModel;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;

import java.util.List;

@SuppressLint("ViewHolder")
public class FilterAdapter extends ArrayAdapter<FilterPreviewModel> {
    private FilterSelectListener mListener;
    private int mResID;
    /**
     * Starts at -1, which no position equals, so the first tap on any row is reported.
     */
    private int lastSelect = -1;
    private Context mcontext;
    private int selectId = 0;
    private boolean isfirst=true;
    private View v;
    private View temp;

    public FilterAdapter(Context cont, int res, List<FilterPreviewModel> objects,
                         FilterSelectListener listener) {
        super(cont, res, 0, objects);
        mResID = res;
        mListener = listener;
        mcontext = cont;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; every call inflates a new row from mResID and stores it in v.
        v = inflater.inflate(mResID, null);
        final FilterPreviewModel filter = getItem(position);
        LinearLayout vdv = (LinearLayout) v.findViewById(R.id.vdv_preview);

        // A row named exactly "none" gets no image, leaving its preview container empty.
        if (!filter.getPreviewName().equals(Constant.NONE)) {
            ImageView videoView = new ImageView(getContext());
            videoView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    // The stored path is parsed as a URI string before being handed to
                    // setImageURI.
                    videoView.setImageURI(Uri.parse(filter.getVideopath()));

            vdv.addView(videoView);
        }

        TextView tv = (TextView) v.findViewById(R.id.tvName);
        tv.setText(filter.getPreviewName());

        if (mListener != null) {
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (!Common.isLoading) {
                        // Tapping the same row twice sends one callback; tapping rows A, B, then A
                        // again sends three.
                        if (lastSelect != position) {
                            mListener.onSelectChange(view, position, filter,true);
                            lastSelect = position;
                            selectId = position;
                        }

                    }
                }
            });
        }

        return v;
    }


    public static interface FilterSelectListener {
        public void onSelectChange(View view, int position,
                                   FilterPreviewModel model, boolean isSelectable);
    }
    public void setSelect(int select){
        // Logs the new index and redraws the visible rows through getView.
        selectId=select;
        ALog.e("ID", selectId+"");
        notifyDataSetChanged();

    }

}
