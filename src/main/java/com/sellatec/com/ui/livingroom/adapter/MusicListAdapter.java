/*
 * Shows Song items in rows inflated from item_background_music. setList replaces the data through
 * AdapterBase. onBindViewHolder fetches the song at the position and has the holder fill in the
 * title, singer and playing mark. Each holder registers its row view for clicks through
 * BaseViewHolder.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sellatec.com.R;
import com.sellatec.com.tools.utils.Song;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.List;

/**
 * Rows of the local songs to play in a room: title, singer, and a mark on the one playing. A tap
 * on a row goes to the item click listener.
 */
public class MusicListAdapter extends AdapterBase<MusicListAdapter.MusicVH, Song> {

    public MusicListAdapter(Context context) {
        super(context, null);
    }

    public void setList(List<Song> songs) {
        setDataList(songs);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicVH holder, int position) {
        // The base call runs first, so AdapterBase's per-row work happens before the song fields
        // are set. A null song skips bindData and leaves the row with whatever a recycled holder
        // last showed.
        super.onBindViewHolder(holder, position);
        Song song = getDataList().get(position);
        if (song != null) {
            holder.bindData(song);
        }
    }

    @NonNull
    @Override
    public MusicVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_background_music, parent, false);
        return new MusicVH(inflate);
    }

    static class MusicVH extends BaseViewHolder {

        private TextView titleText;
        private TextView singerText;
        private View playingView;

        MusicVH(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.m_tv_music_title);
            singerText = itemView.findViewById(R.id.tv_music_content);
            playingView = itemView.findViewById(R.id.iv_music_playing);
            bindClickListener(itemView);
        }

        void bindData(Song song) {
            titleText.setText(song.getSong());
            singerText.setText(song.getSinger());
            // Set on every bind because recycled rows keep their last visibility. GONE rather than
            // INVISIBLE means rows that aren't playing reserve no space for the mark.
            playingView.setVisibility(song.isPlay() ? View.VISIBLE : View.GONE);
        }
    }
}
