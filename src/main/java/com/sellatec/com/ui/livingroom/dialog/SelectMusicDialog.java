/*
 * Shows a bottom dialog listing the caller's songs so that one can be picked. setMusicList,
 * setState and setClickListener must be called before initViews, which reads the list, the playing
 * flag and the index once. initViews flags which song is playing, passes the list to the listener
 * through getSongList, and then fills a RecyclerView through MusicListAdapter. Tapping a row
 * reports the pick, moves the flag to that row and closes the dialog.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.tools.utils.Song;
import com.sellatec.com.ui.livingroom.adapter.MusicListAdapter;

import java.util.List;

public class SelectMusicDialog extends BaseDialogFragment
{

    private Context mContext;
    private ClickListener mClickListener;
    private RecyclerView rvMusic;
    private LinearLayout llLoading;
    private int mNowPosition;
    private List<Song> mSongList;
    private boolean isPlaying = false;
    private LinearLayout llNoMusic;
    private ImageView ivReturn;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Both values are read only in initViews, so later calls do not change what is shown.
     */
    public void setState(boolean is, int nowPosition)
    {
        isPlaying = is;
        mNowPosition = nowPosition;
    }

    public void setMusicList(List<Song> songList)
    {
        mSongList = songList;
    }

    @Override
    public void initViews(View v)
    {
        rvMusic = v.findViewById(R.id.rv_music_list);
        llLoading = v.findViewById(R.id.ll_loading);
        llNoMusic = v.findViewById(R.id.ll_no_music);
        ivReturn = v.findViewById(R.id.iv_return);
        // The return button closes the dialog in every case, so it is wired before the empty-list
        // early return.
        ivReturn.setOnClickListener(v1 -> {
            dismissAllowingStateLoss();
        });
        // When ToolList.isNotEmpty reports false, the no-music view is shown and setup stops. The
        // loading view stays as the layout defines it, and the listener is not called.
        if (!ToolList.isNotEmpty(mSongList))
        {
            llNoMusic.setVisibility(View.VISIBLE);
            return;
        }

        // While playing, only the song at mNowPosition is flagged: with 4 songs and index 2, only
        // element 2 gets true. An index outside the list leaves every song false without an
        // exception.
        if (isPlaying)
        {
            for (int i = 0; i < mSongList.size(); i++)
            {
                if (i == mNowPosition)
                {
                    mSongList.get(i).setPlay(true);
                } else
                {
                    mSongList.get(i).setPlay(false);
                }
            }
        } else
        {
            for (Song song : mSongList)
            {
                song.setPlay(false);
            }
        }

        llNoMusic.setVisibility(View.GONE);
        // The listener receives the same list object once the flags are set, before the adapter is
        // built.
        mClickListener.getSongList(mSongList);
        llLoading.setVisibility(View.GONE);
        rvMusic.setLayoutManager(new VirtualLayoutManager(mContext));
        MusicListAdapter musicListAdapter = new MusicListAdapter(mContext);
        musicListAdapter.setList(mSongList);
        musicListAdapter.setLayoutHelper(new LinearLayoutHelper());
        rvMusic.setAdapter(musicListAdapter);
        musicListAdapter.notifyDataSetChanged();
        // selectMusic runs before the flags move to the tapped row. The dialog is dismissed right
        // after, so the new flags are not redrawn here.
        musicListAdapter.setOnItemClickListener((view, position) -> {
            mClickListener.selectMusic(mSongList.get(position).getSong(), mSongList.get(position).getPath(), position);
            for (int i = 0; i < mSongList.size(); i++)
            {
                if (i == position)
                {
                    mSongList.get(i).setPlay(true);
                } else
                {
                    mSongList.get(i).setPlay(false);
                }
            }
            dismissAllowingStateLoss();
        });
    }

    public void setClickListener(ClickListener clickListener)
    {
        mClickListener = clickListener;
    }

    @Override
    protected int getGravity()
    {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId()
    {
        return R.layout.dialog_select_music;
    }

    @Override
    protected int getDialogStyle()
    {
        return R.style.BottomDialog;
    }

    /**
     * The position in selectMusic is the row index, which matches the index in the stored list
     * because the adapter is given that same list.
     */
    public interface ClickListener
    {
        void selectMusic(String name, String path, int position);

        void getSongList(List<Song> songList);
    }
}
