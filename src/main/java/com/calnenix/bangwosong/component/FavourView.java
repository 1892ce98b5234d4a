/*
 * A row view that inflates view_favour and displays one Favour as its content text plus an icon.
 * setData turns the icon name into a URL through the shared ImageConfigDao, using the store image
 * type at size h. Picasso then loads that URL into the ImageView, with the small drawable as both
 * placeholder and error image.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableResources;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Favour;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageSizeEnum;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageTypeEnum;
import com.squareup.picasso.Picasso;

public class FavourView extends LinearLayout {

    private TextView contentView;
    private ImageView imageView;

    public FavourView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        bindViews(LayoutInflater.from(getContext()).inflate(LayoutIds.view_favour, this));
    }

    private void bindViews(View view) {
        contentView = (TextView) view.findViewById(ViewIds.tvFavour);
        imageView = (ImageView) view.findViewById(ViewIds.ivFavour);
    }

    public void setData(Favour favour) {
        contentView.setText(favour.content);
        // favour must not be null, because its fields are read directly. Its icon value is handed
        // to the DAO unchanged to build the image URL.
        String imageUrl = ImageConfigDao.getInstance(getContext()).getImageUrl(ImageTypeEnum.store, ImageSizeEnum.h, favour.icon);
        Picasso.with(getContext())
            .load(imageUrl)
            .placeholder(DrawableResources.small)
            .error(DrawableResources.small)
            .into(imageView);
    }
}
