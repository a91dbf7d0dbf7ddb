/*
 * Builds the emoji panel view: a GridView over EmojiUtil.getEmojiList whose cells show each
 * emoji's image, plus delete and send buttons. Every tap is forwarded to the listener set
 * beforehand through setListener. Taps are ignored while no listener is set.
 */
package com.net.jiubao.merchants.base.library.emoji;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.net.jiubao.merchants.R;

import java.util.List;

/**
 * The emoji panel: a grid of the app's emojis, a delete key and a send key. Clicks go to the
 * listener handed to EmojiUtil.initEmojiFragment.
 */
public class EmojiFragment extends Fragment {

    /**
     * Callbacks for the three panel actions; the emoji passed to onEmojiClick is the shared
     * instance from EmojiUtil.getEmojiList.
     */
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void sendEmoji();
    }

    /**
     * This is not saved in arguments or state, so a fragment rebuilt by the system starts without
     * one, and its taps do nothing until setListener is called again.
     */
    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        // One list drives both the adapter and the click handler, so a grid position maps to the
        // same Emoji in both.
        List<Emoji> emojis = EmojiUtil.getEmojiList();
        GridView grid = view.findViewById(R.id.emoji_grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when one is given; item_emoji's root view must be an
                // ImageView or the cast fails.
                ImageView image = convertView == null ? (ImageView) inflater.inflate(R.layout.item_emoji, parent, false) : (ImageView) convertView;
                image.setImageResource(emojis.get(position).getImageUri());
                return image;
            }
        });
        grid.setOnItemClickListener((parent, v, position, id) -> {
            if (listener != null) {
                listener.onEmojiClick(emojis.get(position));
            }
        });
        view.findViewById(R.id.emoji_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        view.findViewById(R.id.emoji_send).setOnClickListener(v -> {
            if (listener != null) {
                listener.sendEmoji();
            }
        });
        return view;
    }
}
