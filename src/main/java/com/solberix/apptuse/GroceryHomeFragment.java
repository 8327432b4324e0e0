/*
 * Inflates a ListView over every products row, ordered by _id, and gives the open cursor to
 * ProductGroceryAdapter along with the activity. The public static ghomeFragmentInstance holds the
 * most recently created fragment, so code outside it can call showSnack for cart toasts and
 * showCallAlert for the call-for-price dialog.
 */
package com.solberix.apptuse;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.solberix.apptuse.adapter.ProductGroceryAdapter;
import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.helper.PreferenceHelper;

/** The store's product list, shown in LoadActivity. */
public class GroceryHomeFragment extends Fragment {
	public static GroceryHomeFragment ghomeFragmentInstance;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ghomeFragmentInstance = this;
		ListView lvProducts = (ListView) inflater.inflate(R.layout.fragment_grocery_home, container, false);
		// The cursor is handed over open; nothing here closes it.
		lvProducts.setAdapter(new ProductGroceryAdapter(getActivity(), getActivity(),
				DatabaseHelper.getInstance(getActivity()).getProducts()));
		return lvProducts;
	}

	public void showSnack(String message, int cartCount) {
		// Example: showSnack("Added to cart", 1) shows "Added to cart (1 in cart)".
		Toast.makeText(getActivity(), message + " (" + cartCount + " in cart)", Toast.LENGTH_SHORT).show();
	}

	/** Offers to call the store for a product's price. */
	public void showCallAlert() {
		final String phone = new PreferenceHelper(getActivity()).getPreference("store_phone");
		new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
				.setTitle(R.string.app_name)
				.setMessage("Call " + phone + " for the price?")
				.setPositiveButton("Call", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only fills in the dialer with the number and places no call,
						// so no call permission is needed.
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
