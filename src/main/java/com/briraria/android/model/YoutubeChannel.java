/*
 * Serves as a FastAdapter list item for one channel, holding its id, key and cover image along
 * with its tournament name. The item supplies its own layout, view type and ViewHolder, and
 * bindView writes the tournament name into the row.
 */
package com.briraria.android.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A tournament's YouTube channel from "videos", shown in the list by its tournament name.
 */
public class YoutubeChannel extends AbstractItem<YoutubeChannel, YoutubeChannel.ViewHolder> {
    private String tournament_name;
    private String channel_id;
    private String api_key;
    private String cover_image;

    public String getTournament_name() {
        return tournament_name;
    }

    public void setTournament_name(String tournament_name) {
        this.tournament_name = tournament_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    @Override
    public int getType() {
        // The layout resource id doubles as the view type, so all channels share one view type and
        // can reuse each other's holders.
        return getLayoutRes();
    }

    @Override
    public int getLayoutRes() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // super.bindView runs first so the library's base binding is applied before the name is
        // set; a null name shows an empty row.
        holder.name.setText(tournament_name);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            // text1 is the single TextView inside android.R.layout.simple_list_item_1.
            name = view.findViewById(android.R.id.text1);
        }
    }
}
