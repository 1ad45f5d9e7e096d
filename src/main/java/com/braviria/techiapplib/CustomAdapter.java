/*
 * Pages banner images in a ViewPager: each page inflates a layout and loads the banner's image
 * with Glide. When the banner's title holds a positive number and a listener was given, the page
 * gets a CustomAdapterClickListener carrying that number.
 */
package com.braviria.techiapplib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.braviria.techiapplib.models.BannerData;

import java.util.List;

public class CustomAdapter extends PagerAdapter {
    private Context context;
    List<BannerData> banners;
    private LayoutInflater inflater;

    onClick listener;
    public CustomAdapter(Context context, List<BannerData> banners,onClick listener) {
        this.context = context;
        this.banners = banners;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is enough
     * here.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.swipe_fragment, container, false);
        ImageView imageView = view.findViewById(R.id.ivSlider);

        // The banner's image path is appended directly to the fixed base URL from ApiClientTest,
        // with no separator added.
        String url=com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel+banners.get(position).getImage();

        GlideApp.with(context).load(url).fitCenter().into(imageView);

        // The page must be attached to the container here before it is returned; destroyItem
        // removes it again.
        container.addView(view);


        // A numeric banner title is the target passed to the click listener
        if (banners.get(position).getTitle() != null && !banners.get(position).getTitle().isEmpty()) {
            try {
                int  setId = Integer.parseInt(banners.get(position).getTitle());
                // Zero, negative or non-numeric titles, or a null listener, leave the page without
                // a click handler, and parse failures are silently ignored. For example, title
                // "12" gives setId 12 and a clickable page, while "abc" or "0" does not.
                if (setId >0){
                    if (listener!=null){
                        view.setOnClickListener(new CustomAdapterClickListener(this,setId));
                    }
                }
            } catch (NumberFormatException ex) {

            }

        }
        return view;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
        container.refreshDrawableState();
    }

    public interface onClick{
        void onClick(int setId);
    }
}
