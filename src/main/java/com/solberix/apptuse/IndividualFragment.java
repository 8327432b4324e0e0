/*
 * Fills the detail layout from the products row whose product_id is the "product_Id" in
 * LoadActivity's top bundle. It reads the cursor by column position: 2 name, 4 image URL, 8 price,
 * 9 special price. The image loads through Picasso, and the cursor is closed before the view is
 * returned.
 */
package com.solberix.apptuse;

import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.staticconstant.StaticConstant;

/** The detail of the product whose product_Id LoadActivity.getBundle() holds. */
public class IndividualFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_individual, container, false);
		Cursor product = DatabaseHelper.getInstance(getActivity())
				.getProduct(LoadActivity.getBundle().getString("product_Id"));
		product.moveToFirst();
		((TextView) view.findViewById(R.id.tvName)).setText(product.getString(2));
		TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		tvPrice.setText(product.getString(8));
		String specialPrice = product.getString(9);
		((TextView) view.findViewById(R.id.tvSpecialPrice)).setText(specialPrice);
		// Example: price "120" with special price "99" shows both, with 120 struck through; an
		// empty special price leaves the price plain.
		if (!specialPrice.isEmpty()) {
			tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		ImageView ivProduct = (ImageView) view.findViewById(R.id.ivProduct);
		// TextUtils.isEmpty also counts null as empty, so a NULL image column gets the placeholder
		// too.
		if (TextUtils.isEmpty(product.getString(4))) {
			StaticConstant.getInstance(getActivity()).load(R.drawable.ic_placeholder).into(ivProduct);
		} else {
			StaticConstant.getInstance(getActivity()).load(product.getString(4)).into(ivProduct);
		}
		product.close();
		return view;
	}
}
