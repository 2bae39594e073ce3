/*
 * Shows one page per NowPlayingScreen entry: an ImageView inflated from a layout and given that
 * screen's drawable. instantiateItem goes to createPage and destroyItem to removePage. getCount
 * goes to getPageCount and isViewFromObject to isPageView. setPrimaryItem goes to onUpdateStarted
 * and finishUpdate to onUpdateFinished.
 */
package unnamed;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.theme.NowPlayingScreen;

/**
 * The pager adapters' base: PagerAdapter's calls are handed to the methods below, which the
 * subclasses override.
 */
public abstract class NowPlayingPagerAdapter extends PagerAdapter {
   public final DataSetObservable observable = new DataSetObservable();

   public Object createPage(ViewPager pager, int position) {
      // position indexes getEntries() directly, so it must lie between 0 and getPageCount() - 1.
      NowPlayingScreen screen = (NowPlayingScreen) NowPlayingScreen.getEntries().get(position);
      // The view is inflated with no parent and is not attached, so it is added to the pager by
      // hand below. The layout root must be an ImageView or the cast fails.
      View rootView = LayoutInflater.from(pager.getContext())
         .inflate(R.layout.preference_dialog_now_playing_screen_item, null, false);
      if (rootView != null) {
         ImageView imageView = (ImageView) rootView;
         pager.addView(imageView);
         imageView.setImageResource(screen.getDrawableResId());
         return imageView;
      }

      // A null inflation is reported through NullChecks.reportNullValue, and no view is added to
      // the pager.
      NullChecks.reportNullValue("rootView");
      return null;
   }

   public int getPageCount() {
      return NowPlayingScreen.getEntries().size();
   }

   public CharSequence getPageTitle(int position) {
      return null;
   }

   /**
    * A fragment page is matched by its view; any other page, such as the ImageView from
    * createPage, is matched by itself.
    */
   public boolean isPageView(View view, Object page) {
      if (page instanceof Fragment) {
         return ((Fragment) page).getView() == view;
      }
      return view == page;
   }

   public void onUpdateFinished() {
   }

   public void onUpdateStarted(Object page) {
   }

   public void removePage(ViewPager pager, int position, Object page) {
      // page must be a non-null View, because it is removed from the pager directly.
      page.getClass();
      pager.removeView((View) page);
   }

   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   public Parcelable saveState() {
      return null;
   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      return createPage((ViewPager) container, position);
   }

   @Override
   public final int getCount() {
      return getPageCount();
   }

   @Override
   public final boolean isViewFromObject(View view, Object page) {
      return isPageView(view, page);
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object page) {
      removePage((ViewPager) container, position, page);
   }

   @Override
   public final void setPrimaryItem(ViewGroup container, int position, Object page) {
      // Only the page is passed on; container and position are dropped.
      onUpdateStarted(page);
   }

   @Override
   public final void finishUpdate(ViewGroup container) {
      onUpdateFinished();
   }
}
