/*
 * Shows a bottom dialog that controls playback of a song list held by the caller: the current and
 * next song, a play/pause toggle, previous and next buttons, a volume bar, and buttons to
 * collapse, open the song list or stop the music. setClickListener, isMusicPlay and setMusicList
 * must be called before initViews runs, because it reads all three and calls the listener
 * directly. Every control reports to ClickListener. The dialog itself only keeps mNowPosition and
 * isMusicPlay in step with what it reported, and redraws the icon and the two song labels.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.tools.utils.Song;

import java.util.List;

public class PlayMusicDialog extends BaseDialogFragment
{

    private Context mContext;
    private ImageView ivPlay;
    private TextView tvNowSong;
    private TextView tvNextSong;
    /**
     * Index into mSongList of the current song. It must be a valid index of a non-empty list when
     * initViews runs, and the previous/next handlers keep it within 0..size-1 by wrapping.
     */
    private int mNowPosition;
    private List<Song> mSongList;
    private ClickListener mClickListener;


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
        // Stretches the window to the full screen width, with its height wrapping the content.
        // This is redone on each resume.
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void initViews(View v)
    {
        SeekBar sbSeekBar = v.findViewById(R.id.sb_seekbar);
        TextView tvVol = v.findViewById(R.id.tv_vol_porsent);
        tvNowSong = v.findViewById(R.id.tv_song);
        tvNextSong = v.findViewById(R.id.tv_next_song);
        ivPlay = v.findViewById(R.id.iv_play);
        ImageView ivLastSong = v.findViewById(R.id.iv_last_song);
        ImageView ivNextSong = v.findViewById(R.id.iv_next_song);
        ImageView ivDismiss = v.findViewById(R.id.iv_dismiss);
        ImageView ivOpenMusicList = v.findViewById(R.id.iv_open_music_list);
        ImageView ivCloseMusic = v.findViewById(R.id.iv_close_music);
        // Picks the pause icon while isMusicPlay is true and the play icon otherwise; the play
        // click uses the same pair after each toggle.
        if (isMusicPlay)
        {
            ivPlay.setImageResource(R.mipmap.icon_pause);
        } else
        {
            ivPlay.setImageResource(R.mipmap.icon_play);
        }
        // With no list there is nothing to show, so the dialog closes itself.
        // dismissAllowingStateLoss also works after the host's state has been saved.
        if (mSongList == null)
        {
            dismissAllowingStateLoss();
            return;
        }
        tvNowSong.setText(mSongList.get(mNowPosition).getSong() + " - " + mSongList.get(mNowPosition).getSinger());
        // The next label wraps around: with 3 songs at position 2, the size 3 equals 2 + 1, so
        // song 0 is shown as next.
        if (mSongList.size() == mNowPosition + 1)
        {
            tvNextSong.setText("Next: " + mSongList.get(0).getSong() + " - " + mSongList.get(0).getSinger());
        } else
        {
            tvNextSong.setText("Next: " + mSongList.get(mNowPosition + 1).getSong() + " - " + mSongList.get(mNowPosition + 1).getSinger());
        }

        ivPlay.setOnClickListener(onClickListener);
        ivLastSong.setOnClickListener(onClickListener);
        ivNextSong.setOnClickListener(onClickListener);
        ivDismiss.setOnClickListener(onClickListener);
        ivOpenMusicList.setOnClickListener(onClickListener);
        ivCloseMusic.setOnClickListener(onClickListener);
        // Every progress change, whether dragged or set in code, goes to switchVolum and is shown
        // as the number followed by a percent sign; fromUser is not checked.
        sbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                mClickListener.switchVolum(progress);
                tvVol.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
    }


    /**
     * Defaults to false, so the play icon shows unless isMusicPlay(boolean) is called with true
     * before initViews.
     */
    private boolean isMusicPlay = false;

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.iv_play:
                    // The listener gets the requested new state first. The flag and icon flip only
                    // after that call returns, so an exception from the listener leaves them
                    // unchanged.
                    mClickListener.playAndPause(!isMusicPlay);
                    isMusicPlay = !isMusicPlay;
                    if (isMusicPlay)
                    {
                        ivPlay.setImageResource(R.mipmap.icon_pause);
                    } else
                    {
                        ivPlay.setImageResource(R.mipmap.icon_play);
                    }
                    break;
                case R.id.iv_last_song:
                    //上一首
                    if (mNowPosition == 0)
                    {
                        // Going back from the first song wraps to the last: with 5 songs, position
                        // 0 becomes 4.
                        mNowPosition = mSongList.size() - 1;
                        mClickListener.selectMusic(mSongList.get(mNowPosition).getSong(), mSongList.get(mNowPosition).getPath(), mNowPosition);
                    } else
                    {
                        mNowPosition -= 1;
                        mClickListener.selectMusic(mSongList.get(mNowPosition).getSong(), mSongList.get(mNowPosition).getPath(), mNowPosition);
                    }
                    // Both labels are rebuilt from the new position using the same wraparound rule
                    // as initViews.
                    tvNowSong.setText(mSongList.get(mNowPosition).getSong() + " - " + mSongList.get(mNowPosition).getSinger());
                    if (mNowPosition + 1 == mSongList.size())
                    {
                        tvNextSong.setText("Next: " + mSongList.get(0).getSong() + " - " + mSongList.get(0).getSinger());
                    } else
                    {
                        tvNextSong.setText("Next: " + mSongList.get(mNowPosition + 1).getSong() + " - " + mSongList.get(mNowPosition + 1).getSinger());
                    }
                    break;
                case R.id.iv_next_song:
                    //下一首
                    if (mNowPosition + 1 == mSongList.size())
                    {
                        // Skipping past the last song wraps to the first: with 5 songs, position 4
                        // becomes 0.
                        mNowPosition = 0;
                        mClickListener.selectMusic(mSongList.get(mNowPosition).getSong(), mSongList.get(mNowPosition).getPath(), mNowPosition);
                    } else
                    {
                        mNowPosition += 1;
                        mClickListener.selectMusic(mSongList.get(mNowPosition).getSong(), mSongList.get(mNowPosition).getPath(), mNowPosition);
                    }
                    tvNowSong.setText(mSongList.get(mNowPosition).getSong() + " - " + mSongList.get(mNowPosition).getSinger());
                    if (mNowPosition + 1 == mSongList.size())
                    {
                        tvNextSong.setText("Next: " + mSongList.get(0).getSong() + " - " + mSongList.get(0).getSinger());
                    } else
                    {
                        tvNextSong.setText("Next: " + mSongList.get(mNowPosition + 1).getSong() + " - " + mSongList.get(mNowPosition + 1).getSinger());
                    }
                    break;
                // Collapse, song list and stop are only forwarded; the dialog neither dismisses
                // itself nor changes its own state for them.
                case R.id.iv_dismiss:
                    //收起
                    mClickListener.dismiss();
                    break;
                case R.id.iv_open_music_list:
                    //打开歌单
                    mClickListener.openMusicList();
                    break;
                case R.id.iv_close_music:
                    //关闭音乐
                    mClickListener.endMusic();
                    break;
            }
        }
    };

    public void setClickListener(ClickListener clickListener)
    {
        mClickListener = clickListener;
    }

    /**
     * Only sets the flag. The icon is drawn from it in initViews or on the next play click, so a
     * call after the views exist does not change the icon.
     */
    public void isMusicPlay(boolean musicPlay)
    {
        isMusicPlay = musicPlay;
    }

    /**
     * Keeps the caller's list object and starting index. initViews reads both, and the
     * previous/next buttons then move through them.
     */
    public void setMusicList(List<Song> songList, int nowPosition)
    {
        mSongList = songList;
        mNowPosition = nowPosition;
    }

    /**
     * The position passed to selectMusic is the new index into the list given to setMusicList, and
     * playAndPause receives the state being switched to.
     */
    public interface ClickListener
    {
        void playAndPause(boolean isPlay);

        void switchVolum(int vol);

        void selectMusic(String name, String path, int position);

        void openMusicList();

        void dismiss();

        void endMusic();
    }

    /**
     * Gravity, content layout and style are hooks read by BaseDialogFragment; this dialog returns
     * the same gravity and style as SelectMusicDialog.
     */
    @Override
    protected int getGravity()
    {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId()
    {
        return R.layout.dialog_play_music;
    }

    @Override
    protected int getDialogStyle()
    {
        return R.style.BottomDialog;
    }
}
