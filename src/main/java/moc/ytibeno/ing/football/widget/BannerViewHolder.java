/*
 * Builds each page of a banner carousel, showing either a remote image or, when the item has no
 * picture URL, a native express ad loaded into a frame. setPageItem makes one holder for the given
 * activity, keeps it in a static field and passes the banner a creator that returns whatever
 * holder that field holds. createView must run before onBind, because onBind works on the two
 * views that createView caches.
 */
package moc.ytibeno.ing.football.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.ad_library.ADNativeExpress;
import com.common.library.util.glide.ImageUtils;
import com.common.library.widget.mzbanner.MZBannerView;
import com.common.library.widget.mzbanner.holder.MZViewHolder;

import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.bean.BannerBean;

public class BannerViewHolder implements MZViewHolder<BannerBean> {
    private ImageView mImageView;
    private FrameLayout flAd;
    /**
     * Set on each setPageItem call and read by getInstance, so it points at the holder made by the
     * latest call.
     */
    private static BannerViewHolder bannerViewHolder;

    public static BannerViewHolder getInstance() {
        return bannerViewHolder;
    }

    private Activity activity;

    public BannerViewHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        // Only one image view and one ad frame are kept, so each onBind acts on the views from the
        // latest createView.
        mImageView = view.findViewById(R.id.banner_image);
        flAd = view.findViewById(R.id.fl_ad);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        // 数据绑定
        if(TextUtils.isEmpty(data.getPic())){
            mImageView.setVisibility(View.GONE);
            flAd.setVisibility(View.VISIBLE);
            new ADNativeExpress().initExpressAd(activity, flAd);
        }else{
            flAd.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(data.getPic(),mImageView);
        }

    }

    public static void setPageItem(Activity activity, MZBannerView mNormalBanner, List<BannerBean> pages){
        bannerViewHolder = new BannerViewHolder(activity);
        mNormalBanner.setPages(pages,()-> bannerViewHolder);
    }
}
