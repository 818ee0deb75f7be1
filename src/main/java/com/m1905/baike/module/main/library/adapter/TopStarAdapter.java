/*
 * Shows a ranked list of stars as RecyclerView rows with a photo, a name and, for the first three
 * rows, a numbered badge. It works like the film ranking adapter: one shared set of image options,
 * ButterKnife-bound holders, and the entry stored as the image view's tag. A single shared click
 * listener reads the tag and forwards the entry to the OnStarClickListener, if one has been set.
 */
package com.m1905.baike.module.main.library.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.TopStar;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TopStarAdapter extends RecyclerView.Adapter<TopStarAdapter.ViewHolder> {

	private List<TopStar.DataBean> data;
	private DisplayImageOptions options;

	/**
	 * May be null; taps are ignored until setOnStarClickListener is called.
	 */
	OnStarClickListener onStarClickListener;

	public TopStarAdapter(List<TopStar.DataBean> data) {
		this.data = data;
		// The star placeholder covers loading, empty URI and failure; resetViewBeforeLoading stops
		// a recycled row from briefly showing the previous photo.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_star_default)
				.showImageForEmptyUri(R.drawable.ic_star_default)
				.showImageOnFail(R.drawable.ic_star_default)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true) 
				.build();
	}

	public void setOnStarClickListener(OnStarClickListener onStarClickListener) {
		this.onStarClickListener = onStarClickListener;
				}

	public TopStar.DataBean getItem(int position) {
		return data.get(position);
			}

	@Override
	public int getItemCount() {
		return data.size();
			}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		TopStar.DataBean item = getItem(position);
		// Unlike the film adapter, the URI comes from ImageUtils.getStarUriString, which takes
		// only the image value and no size numbers.
		ImageLoader.getInstance().displayImage(ImageUtils.getStarUriString(item.getImg()),
				holder.ivImg, options);

		// Only the top three entries show a rank badge
		switch (position) {
            // Position 0 shows "1" on the first-place background; positions 1 and 2 show "2" and
            // "3" and share the second background.
            case 0:
				holder.tvNumber.setText(String.valueOf(position + 1));
				holder.tvNumber.setVisibility(View.VISIBLE);
				holder.tvNumber.setBackgroundResource(R.drawable.shape_corner_number_first);
				break;

            case 1:
            case 2:
				holder.tvNumber.setText(String.valueOf(position + 1));
				holder.tvNumber.setVisibility(View.VISIBLE);
				holder.tvNumber.setBackgroundResource(R.drawable.shape_corner_number_second);
				break;

            default:
				// A recycled holder may still show a badge from an earlier top-three bind, so
				// every later position must hide it.
				holder.tvNumber.setVisibility(View.GONE);
				break;
        }

		holder.tvTitle.setText(item.getTitle());
		// The tag has to be set before the shared listener is used, because the listener recovers
		// the star entry from it.
		holder.ivImg.setTag(item);
		holder.ivImg.setOnClickListener(onItemClickListener);
		
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_rank_star_content, null);
		return new ViewHolder(view);
	}

	static
	class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * ButterKnife assigns these fields from the row view by id when the constructor runs.
		 */
		@BindView(R.id.iv_img)
		ImageView ivImg;
		@BindView(R.id.tv_number)
		TextView tvNumber;
		@BindView(R.id.tv_title)
		TextView tvTitle;

        ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Shared by all rows; the cast relies on onBindViewHolder having tagged the image view with a
	 * star entry.
	 */
	private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TopStar.DataBean item = (TopStar.DataBean) v.getTag();
			if (onStarClickListener != null) {
				onStarClickListener.onStarClick(item);
			}
		}
	};

	/**
	 * Receives the star entry whose photo was tapped.
	 */
	public interface OnStarClickListener {
		void onStarClick(TopStar.DataBean starData);
	}
}
