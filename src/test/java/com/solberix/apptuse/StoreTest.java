/*
 * Each test opens Products the way the launcher does when menu_active is set, runs LoadActivity
 * with the intent the launcher started, and works on GroceryHomeFragment's list. Expected names,
 * prices and ids come from the starter catalogue: row 0 is product 101 at 120 with special price
 * 99, row 1 is product 102 with two variants, and row 2 is a call-for-price product. Cart state is
 * read straight from the database, and toasts, dialogs and started intents are read through
 * Robolectric shadows.
 */
package com.solberix.apptuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.slide.SlidingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The product list, cart, variants and detail, in LoadActivity as the side menu's Products opens it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTest {
	/**
	 * The LoadActivity of the latest openStore call; cart() uses it as its context.
	 */
	private LoadActivity activity;

	/** Opens Products from the launcher; extras go into the screen's bundle. */
	private ListView openStore(Bundle extras) {
		Intent intent = new Intent().putExtra("menu_active", SlidingActivity.MENU_PRODUCTS);
		SlidingActivity launcher = Robolectric.buildActivity(SlidingActivity.class, intent).setup().get();
		// The launcher shows no products itself; it only starts LoadActivity, whose intent is
		// taken here.
		Intent products = shadowOf(launcher).getNextStartedActivity();
		// putAll overwrites keys already present, so a "name" extra becomes the bar title.
		products.getBundleExtra("bundle").putAll(extras);
		activity = Robolectric.buildActivity(LoadActivity.class, products).setup().get();
		// The fragment's root view is the ListView itself.
		return (ListView) GroceryHomeFragment.ghomeFragmentInstance.getView();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int visibility(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	private static void click(View row, int id) {
		row.findViewById(id).performClick();
		// Runs posted work so that toasts and row updates land before the assertions.
		ShadowLooper.idleMainLooper();
	}

	/** The column of the product's cart row, or null without one. */
	private String cart(String productId, String column) {
		// Takes the first cart row of the product, whatever its variant.
		Cursor cart = DatabaseHelper.getInstance(activity).getCartIndividualProduct(productId);
		String value = cart.moveToFirst() ? cart.getString(cart.getColumnIndex(column)) : null;
		cart.close();
		return value;
	}

	@Test
	public void listShowsNamePriceStruckSpecialPriceAndImage() throws Exception {
		final View rice = openStore(new Bundle()).getChildAt(0);
		assertEquals("Basmati Rice 1 kg", text(rice, R.id.tvCategoryName));
		assertEquals("120", text(rice, R.id.tvProductPrice));
		// The 120 is struck through because the row has a special price.
		assertTrue((((TextView) rice.findViewById(R.id.tvProductPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("99", text(rice, R.id.tvProductSpecialPrice));
		assertEquals("₹", text(rice, R.id.tvCurrencySymbolProduct));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) rice.findViewById(R.id.ivProduct)).getDrawable() != null;
			}
		});
		assertNotNull(((ImageView) rice.findViewById(R.id.ivProduct)).getDrawable());

		// Saved before reopening so the new list reads USD; the shipped setting showed ₹.
		new PreferenceHelper(activity).savePrefernce("currency", "USD");
		View tshirtVariant = openStore(new Bundle()).getChildAt(1);
		// A variant row is reached by expanding row 1.
		click(tshirtVariant, R.id.btnmore);
		View variant = ((ViewGroup) tshirtVariant.findViewById(R.id.moreholder)).getChildAt(0);
		assertEquals("USD", text(variant, R.id.tvPriceSymbol));
		assertEquals("USD", text(openStore(new Bundle()).getChildAt(0), R.id.tvCurrencySymbolProduct2));
	}

	@Test
	public void callForPriceHidesPriceAndControlsAndOffersACall() {
		View saffron = openStore(new Bundle()).getChildAt(2);
		assertEquals(View.VISIBLE, visibility(saffron, R.id.tvNoPrice));
		assertEquals(View.GONE, visibility(saffron, R.id.rlinfo));
		assertEquals(View.GONE, visibility(saffron, R.id.btnmore));

		GroceryHomeFragment.ghomeFragmentInstance.showCallAlert();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+911234567890", dial.getDataString());
	}

	@Test
	public void plusAndMinusOnAPlainProductChangeTheCart() {
		ListView list = openStore(new Bundle());
		click(list.getChildAt(0), R.id.tvPlus);
		click(list.getChildAt(0), R.id.tvPlus);
		// Two taps give quantity 2 at the special price 99, yet the toast says 1 because
		// getCartCount counts rows.
		assertEquals("2", text(list.getChildAt(0), R.id.tvAddProd));
		assertEquals("2", cart("101", "cart_quantity"));
		assertEquals("99", cart("101", "price"));
		assertEquals("Added to cart (1 in cart)", ShadowToast.getTextOfLatestToast());

		click(list.getChildAt(0), R.id.tvMinus);
		assertEquals("1", cart("101", "cart_quantity"));
		click(list.getChildAt(0), R.id.tvMinus);
		// A minus at 0 keeps the count at 0.
		click(list.getChildAt(0), R.id.tvMinus);
		assertEquals("0", text(list.getChildAt(0), R.id.tvAddProd));
		// At 0 the cart row is gone rather than kept at quantity 0.
		assertNull(cart("101", "cart_quantity"));
		assertEquals("Removed from cart (0 in cart)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreExpandsVariantsAndPlusAddsThatVariant() {
		View tshirt = openStore(new Bundle()).getChildAt(1);
		click(tshirt, R.id.btnmore);
		ViewGroup variants = (ViewGroup) tshirt.findViewById(R.id.moreholder);
		assertEquals(2, variants.getChildCount());
		View blue = variants.getChildAt(1);
		// Option names and values are each joined with newlines, in sort_order.
		assertEquals("Colour : \nSize : ", text(blue, R.id.tvOptionName));
		assertEquals("Blue\nL", text(blue, R.id.tvOptionValue));
		assertEquals("380", text(blue, R.id.tvPrice));
		assertEquals("340", text(blue, R.id.tvSpecialPrice));
		// The first variant has no special price, so that view is hidden.
		assertEquals(View.GONE, visibility(variants.getChildAt(0), R.id.tvSpecialPrice));

		click(blue, R.id.tvPlus);
		assertEquals("1", text(blue, R.id.tvAddProd));
		// Blue is the second variant, id 1022, stored at its special price of 340.
		assertEquals("1022", cart("102", "variant_id"));
		assertEquals("340", cart("102", "price"));

		click(tshirt, R.id.btnless);
		// Collapsing removes the variant rows.
		assertEquals(0, variants.getChildCount());
	}

	@Test
	public void moreWithoutOptionsShowsTheProductDetail() {
		// Inserted before openStore so the new cursor has it as row 3; with has_variant 'true' and
		// no options rows, more opens the detail instead.
		DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
				"INSERT INTO products (product_id, name, price, has_variant) VALUES ('104', 'Gift Box', '500', 'true')");
		click(openStore(new Bundle()).getChildAt(3), R.id.btnmore);
		assertEquals("104", LoadActivity.getBundle().getString("product_Id"));
		assertEquals("Gift Box", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
	}

	@Test
	public void rowTapShowsTheProductDetailAndForwardsTheCategory() {
		Bundle category = new Bundle();
		category.putString("category", "category");
		category.putInt("category_id", 7);
		category.putString("name", "Staples");
		openStore(category).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		// The row tap pushed a new bundle holding product_Id along with the forwarded category
		// extras.
		assertEquals("101", LoadActivity.getBundle().getString("product_Id"));
		assertEquals(7, LoadActivity.getBundle().getInt("category_id"));
		assertEquals("Staples", LoadActivity.getBundle().getString("name"));
		assertEquals("Basmati Rice 1 kg", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
		assertEquals("99", ((TextView) activity.findViewById(R.id.tvSpecialPrice)).getText().toString());

		// Back pops the detail's bundle and fragment, returning to the list.
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(LoadActivity.fragmentManager.findFragmentById(android.R.id.content) instanceof GroceryHomeFragment);
		// With one back-stack entry left, back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
