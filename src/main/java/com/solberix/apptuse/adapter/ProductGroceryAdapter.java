/*
 * Binds each row of a product cursor to a grocery list row showing name, image, price and cart
 * quantity, and lets the user change the cart straight from the list. getView moves the shared
 * cursor to the row and then picks one of three layouts: call-for-price, a variant product whose
 * option rows are built when its expand button is pressed, or a single product with one plus/minus
 * counter. Quantity changes are written to the cart through DatabaseHelper and reported through
 * GroceryHomeFragment's snackbar. Tapping a row, or expanding a variant product with no options,
 * opens the product detail through LoadActivity with a Bundle. The one cursor is read by getCount,
 * getView and the click handlers, so each handler moves it back to its own position before reading
 * columns.
 */
package com.solberix.apptuse.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberix.apptuse.GroceryHomeFragment;
import com.solberix.apptuse.LoadActivity;
import com.solberix.apptuse.R;
import com.solberix.apptuse.UIApplication;
import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.helper.CustomLogger;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.staticconstant.FontStyle;
import com.solberix.apptuse.staticconstant.StaticConstant;
import com.solberix.apptuse.utils.Utils;

import java.util.ArrayList;

/**
 * List adapter over a product cursor. Columns read by index: 1 product id, 2 name, 4 image URI,
 * 10 option count, 11 variant count, 16 call-for-price flag, 17 has-variant flag.
 */
public class ProductGroceryAdapter extends BaseAdapter {
	/**
	 * Static, so every instance shares it; each constructor overwrites it, and getView uses
	 * whichever inflater was set last.
	 */
	private static LayoutInflater inflater = null;
	private DatabaseHelper databaseHelper;
	private Activity activity;
	private Cursor products;
	/**
	 * Static list shared by all instances; the three-argument constructor appends one zero for
	 * each cursor row.
	 */
	public static ArrayList<Integer> quantity = new ArrayList<Integer>();
	public ArrayList<Integer> price = new ArrayList<Integer>();
	View row = null;
	private String symbol = "";
	Context context;
	PreferenceHelper preferenceHelper;
	LoadActivity loadActivity;
	int displayType;
	private String currencyCode;
	private View view;

	/**
	 * Sets only the inflater, context and activity; the cursor, preference helper and database
	 * helper stay unset, so setCursorData must be called before getCount runs.
	 */
	public ProductGroceryAdapter(Context context, Activity activity) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.activity = activity;

	}

	/**
	 * The activity must be a LoadActivity or the cast below throws ClassCastException; the
	 * DisplayTypeValue preference must hold integer text or parseInt throws NumberFormatException.
	 */
	public ProductGroceryAdapter(Context context, Activity activity, Cursor product) {
		CustomLogger.showLog("india" , " inside progridadapter(cursor context) ");
		inflater = (LayoutInflater) context.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Log.i("ysh", "product grid adapter");

		this.context = context;
		this.products = product;
		this.activity = activity;
		loadActivity = (LoadActivity) activity;
		preferenceHelper = new PreferenceHelper(context);
		databaseHelper = DatabaseHelper.getInstance(context);
		displayType = Integer.parseInt(preferenceHelper.getPreference("DisplayTypeValue"));
		CustomLogger.showLog("beta", "data 1 : countjoljol "+products.getCount());
		
		// Pads the static quantity list with one zero per product row; a cursor with 0 rows adds
		// nothing.
		for (int i = 0; i < product.getCount(); i++) {
			quantity.add(0);
		}
	}
	
	/**
	 * Only swaps the cursor reference; the caller must call notifyDataSetChanged for the list to
	 * redraw, and the quantity list is not resized here.
	 */
	public void setCursorData(Cursor cursor){
		products = cursor;
	}
	
	public int getCount() {
		CustomLogger.showLog("Alpha ","Count : "+products.getCount());
		return products.getCount();
	}

	/**
	 * Returns the boxed position rather than row data; callers needing product fields must read
	 * the cursor at that position themselves.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches view lookups for one inflated row; it is stored as the row's tag and read back when
	 * the list passes the row in again as convertView.
	 */
	private class Holder {
		RelativeLayout customrelative;
		ProgressBar progressBar;
		TextView tvProductName, tvProductPrice, tvProductSpecialPrice,
				tvAddProd, tvCurrency, tvCurrencySpecial,tvNoPrice;
		FrameLayout tvMinus, tvPlus;
		ImageView ivIndividual,ivProduct;
		LinearLayout llplusminus, llmoreholder,btncall;
		Button btnmore, btnless;
		TextView tvAddOutside;
		ImageView ivPlus, ivMinus;
		TextView tvProductid;
		RelativeLayout rlinfo;
	}

	/**
	 * Reuses or inflates the row, moves the cursor to position, sets the name, then applies the
	 * call-for-price, variant or single-product layout, loads the image and attaches the row click
	 * that opens the product detail.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
			view = convertView;
			CustomLogger.showLog("Alpha ","getView() + position : "+position);

			// A fresh Holder is made on every call but is replaced by the tagged one when the row
			// is recycled.
			Holder holder = new Holder();

			// Views are looked up and fonts and tint colours applied only at inflation, since
			// these do not vary from row to row.
			if (convertView == null) {

				view = inflater.inflate(R.layout.crow_grid_listview_single_home_grocery, parent, false);
				CustomLogger.showLog("grocery", "inside grocery adapter");

				holder.tvPlus = (FrameLayout) view.findViewById(R.id.tvPlus);
				holder.ivPlus = (ImageView)view.findViewById(R.id.tvPlus2);
				holder.tvMinus = (FrameLayout) view
						.findViewById(R.id.tvMinus);
				holder.ivMinus = (ImageView)view.findViewById(R.id.tvMinus2);
				holder.tvAddProd = (TextView) view.findViewById(R.id.tvAddProd);
				holder.llplusminus = (LinearLayout) view
						.findViewById(R.id.llplusminus);
				holder.tvProductName = (TextView) view.findViewById(R.id.tvCategoryName);
				holder.tvProductName.setTypeface(FontStyle.regularFont);
				holder.ivProduct = (ImageView)view.findViewById(R.id.ivProduct);

				holder.tvProductPrice = (TextView) view
						.findViewById(R.id.tvProductPrice);
				holder.tvProductPrice.setTypeface(FontStyle.lightFont);
				holder.tvProductSpecialPrice = (TextView) view
						.findViewById(R.id.tvProductSpecialPrice);
				holder.tvProductSpecialPrice.setTypeface(FontStyle.mediumFont);
				holder.tvProductSpecialPrice.setTextColor(Color.parseColor(StaticConstant.ColorConfig.tintedColor));
				holder.tvProductid = (TextView) view
						.findViewById(R.id.tvProductId);

				holder.tvCurrency = (TextView) view
						.findViewById(R.id.tvCurrencySymbolProduct);
				holder.tvCurrency.setTypeface(FontStyle.lightFont);
				holder.tvCurrencySpecial = (TextView) view
						.findViewById(R.id.tvCurrencySymbolProduct2);
				holder.tvCurrencySpecial.setTypeface(FontStyle.mediumFont);
				holder.tvCurrencySpecial.setTextColor(Color.parseColor(StaticConstant.ColorConfig.tintedColor));

				holder.progressBar = (ProgressBar) view
						.findViewById(R.id.progressbr);
				holder.btnmore = (Button) view.findViewById(R.id.btnmore);
				holder.btnmore.setTypeface(FontStyle.lightFont);
				holder.btnless = (Button) view.findViewById(R.id.btnless);
				holder.btnless.setTypeface(FontStyle.lightFont);

				holder.llmoreholder = (LinearLayout) view
						.findViewById(R.id.moreholder);
				holder.rlinfo = (RelativeLayout) view.findViewById(R.id.rlinfo);
				holder.btncall = (LinearLayout)view.findViewById(R.id.btncall);
				holder.tvAddOutside = (TextView) view
						.findViewById(R.id.tvAddOutside);
				holder.tvAddOutside.setTypeface(FontStyle.regularFont);
				holder.tvNoPrice = (TextView)view.findViewById(R.id.tvNoPrice);
				holder.ivIndividual = (ImageView)view.findViewById(R.id.ivIndividual);

				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}
			// Final copy so the anonymous click listeners below can capture the holder.
			final Holder finalHolder = holder;

			// The cursor is shared and may have been moved by another row's bind or click, so it
			// must be set before any column read.
			products.moveToPosition(position);

			final String productId;

			// Column 17 holds text, and any value containing "true" selects the variant layout.
			String hasVariant = products.getString(17);
			productId = products.getString(1);
			holder.tvProductName.setText(products.getString(2));
			final String callFlag = products.getString(16);
			// Call-for-price needs both the global callforPricing preference equal to "true" and
			// this row's column 16 equal to "1"; a null column value here would throw.
			if(preferenceHelper.getPreference("callforPricing").equals("true") && callFlag.equals("1"))
			{
				holder.tvNoPrice.setVisibility(View.VISIBLE);
				holder.ivIndividual.setVisibility(View.VISIBLE);
				holder.btncall.setVisibility(View.GONE);
				finalHolder.btnmore.setVisibility(View.GONE);
				finalHolder.llmoreholder.setVisibility(View.GONE);
				finalHolder.btnless.setVisibility(View.GONE);
				finalHolder.rlinfo.setVisibility(View.GONE);
				holder.btncall.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						GroceryHomeFragment.ghomeFragmentInstance.showCallAlert();
					}
				});
			}
			else
			{
				// Priced rows hide the no-price label and its icon before choosing between the
				// variant and single-product layouts.
				holder.tvNoPrice.setVisibility(View.GONE);
				holder.ivIndividual.setVisibility(View.GONE);
				// Variant product: only the expand button and the empty holder are shown at bind
				// time; option rows are built when btnmore is clicked.
				if (hasVariant.contains("true")) {
					finalHolder.btnmore.setVisibility(View.VISIBLE);
					finalHolder.llmoreholder.setVisibility(View.VISIBLE);
					finalHolder.btnless.setVisibility(View.GONE);
					finalHolder.rlinfo.setVisibility(View.GONE);
					products.moveToPosition(position);
					Log.i("ysh", "view call");

					// Collapsing removes every inflated variant row, so the next expand rebuilds
					// them from the database with fresh cart quantities.
					finalHolder.btnless.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							finalHolder.btnmore.setVisibility(View.VISIBLE);
							finalHolder.btnless.setVisibility(View.GONE);
							finalHolder.llmoreholder.removeAllViews();
						}
					});

					finalHolder.btnless.setVisibility(View.GONE);
					holder.tvProductid.setText(products.getString(1));
					if (finalHolder.tvProductid.getText().toString() == products
							.getString(1)) {

						finalHolder.llmoreholder.setVisibility(View.VISIBLE);
					} else {
						finalHolder.llmoreholder.setVisibility(View.GONE);
						finalHolder.btnmore.setVisibility(View.VISIBLE);
					}

					// Expanding swaps btnmore for btnless and moves the cursor back to this row,
					// since other binds may have moved it after this row was drawn.
					finalHolder.btnmore.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							finalHolder.btnmore.setVisibility(View.GONE);
							finalHolder.btnless.setVisibility(View.VISIBLE);
							finalHolder.llmoreholder.setVisibility(View.VISIBLE);

							products.moveToPosition(position);
							String optioncount = products.getString(10);
							String variantscount = products.getString(11);

							CustomLogger.showLog("moreclick",
									"optioncount:" + optioncount
											+ "  variantscount:"
											+ variantscount
											+ "   productId : " + productId);
							// An empty option count means there are no inline choices, so this
							// opens the product detail just as the row click does.
							if (optioncount.isEmpty()) {

								Bundle b = new Bundle();
								b.putInt("position", position);
								b.putString("product_Id", products.getString(1));
								UIApplication.gAnalytics.sendGenericEvent("HomeScreen", "view",
										"product : "+products.getString(2));
								// Navigation happens only when LoadActivity has a stored bundle;
								// category id and name are copied from it only when that bundle
								// holds a "category" key.
								if(LoadActivity.getBundle() != null) {
									if (LoadActivity.getBundle().containsKey("category")) {
										b.putString("category", "category");
										b.putInt("category_id", LoadActivity.getBundle().getInt("category_id"));
										b.putString("name", LoadActivity.getBundle().getString("name"));
									}
									LoadActivity.individualFragment(b);
								}
							}

							else {
								// Clears earlier rows so that expanding again does not duplicate
								// them.
								finalHolder.llmoreholder.removeAllViews();
								// Builds one row per variant using a 1-based index passed as text,
								// e.g. variantscount "3" asks for variants "1", "2" and "3";
								// non-numeric text throws NumberFormatException.
								for (int i = 1; i <= Integer
										.parseInt(variantscount); i++) {

									LayoutInflater inflater = (LayoutInflater) context
											.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

									View view = inflater
											.inflate(
													R.layout.crow_grocery_more,
													null, false);

									final TextView tvVarId = (TextView) view
											.findViewById(R.id.tvVarId);
									final TextView tvPrice = (TextView) view
											.findViewById(R.id.tvPrice);
									tvPrice.setTypeface(FontStyle.lightFont);
									final TextView tvSpecialPrice = (TextView) view
											.findViewById(R.id.tvSpecialPrice);
									tvSpecialPrice.setTypeface(FontStyle.lightFont);
									tvSpecialPrice.setTextColor(Color.parseColor(StaticConstant.ColorConfig.tintedColor));
									final TextView tvOptionValue = (TextView) view
											.findViewById(R.id.tvOptionValue);
									final TextView tvCurrencySymbol = (TextView) view
											.findViewById(R.id.tvPriceSymbol);
									tvCurrencySymbol.setTypeface(FontStyle.lightFont);
									final TextView tvSpecialCurrencySymbol = (TextView) view
											.findViewById(R.id.tvSpecialPriceSymbol);
									tvSpecialCurrencySymbol.setTypeface(FontStyle.lightFont);
									tvSpecialCurrencySymbol.setTextColor(Color.parseColor(StaticConstant.ColorConfig.tintedColor));
									final FrameLayout tvMinus = (FrameLayout) view
											.findViewById(R.id.tvMinus);
									final FrameLayout tvPlus = (FrameLayout) view
											.findViewById(R.id.tvPlus);
									final TextView tvAddProd = (TextView) view
											.findViewById(R.id.tvAddProd);
									final TextView tvOrderNotes = (TextView) view.findViewById(R.id.tvOrder);
									tvOrderNotes.setTypeface(FontStyle.lightFont);
									final LinearLayout llplusminus = (LinearLayout) view
											.findViewById(R.id.llplusminus);
									// From its use below, entry [0] gives [1] the variant id, [2]
									// the regular price, [3] option values joined by ":;" and [4]
									// the special price, which is empty when absent.
									String[][] dataVariant = databaseHelper
											.getVariantForProduct(productId, String.valueOf(i));

									TextView tvOptionName = (TextView) view
											.findViewById(R.id.tvOptionName);
									TextView tvProdId = (TextView) view
											.findViewById(R.id.tvProdId);
									tvProdId.setText(products.getString(1));
									tvProdId.setVisibility(View.GONE);


									// Option entries supply the option id at [1] and the display
									// name at [4], in the same order as the joined variant values.
									String[][] dataoption = databaseHelper
											.getOptionsEntryForProduct(productId);
									String optionvalue_id[] = new String[dataoption.length];
									String optionvalue_name[] = new String[dataoption.length];

									// Splits the joined values into one value per option, e.g.
									// "Red:;Large" gives ["Red", "Large"].
									final String variants[] = dataVariant[0][3].split(":;");

									// The option count must not exceed the number of option
									// entries or split values, or the indexing throws
									// ArrayIndexOutOfBoundsException.
									for (int j = 0; j < Integer.parseInt(optioncount); j++) {
										optionvalue_id[j] = dataoption[j][1];
										optionvalue_name[j] = dataoption[j][4];

										// The last option gets no trailing newline so the name and
										// value columns end together, e.g. two options give "Color
										// : \nSize : " beside "Red\nLarge".
										if (j == Integer.parseInt(optioncount) - 1) {
											tvOptionName.append(optionvalue_name[j] +" : ");
											tvOptionValue.append(variants[j]);
										} else {
											tvOptionName.append(optionvalue_name[j] +" : \n");
											tvOptionValue.append(variants[j]+ "\n");
										}
										CustomLogger.showLog("OptionGrocery",
												"option name is color/size : "
														+ optionvalue_name[j]
														+ "   option id :"
														+ dataoption[j][1]
														+ "dataoption.length"
														+ dataoption.length);
									}


									String variantId = dataVariant[0][1];
									// Looks up the cart row for this product and variant; the
									// quantity stays 0 when there is none, and the cursor is
									// closed right after reading.
									final Cursor productcart = databaseHelper
											.getCartIndividualProduct(productId,
													variantId);
									CustomLogger.showLog("cart quantity",
											"cart quantity  "
													+ productcart.getCount());

									int prodquantity = 0;
									if (productcart.getCount() > 0) {
										productcart.moveToFirst();
										prodquantity = Integer
												.parseInt(productcart
														.getString(productcart
																.getColumnIndex("cart_quantity")));

									}
									productcart.close();
									tvAddProd.setText(""+prodquantity);
									tvVarId.setVisibility(View.GONE);
									tvVarId.setText(variantId);
									// Re-reads column 16 inside the click handler, where the
									// cursor has just been moved back to this row.
									final String callFlag = products.getString(16);
									tvPrice.setText(dataVariant[0][2]);

									tvSpecialPrice.setText(dataVariant[0][4]);


									// Increments the shown count and adds to the cart at the
									// special price unless it is blank after trimming, e.g. [2]
									// "120" with [4] " " charges 120.0.
									tvPlus.setOnClickListener(new OnClickListener() {

										public void onClick(View v) {

											int temp = Integer.parseInt(tvAddProd
													.getText().toString());
											temp += 1;
											tvAddProd.setText(String.valueOf(temp));
											CustomLogger.showLog("datavariant"," varaint id  : "+variantId+" product id : "+productId);

											databaseHelper.addToCart(
													context, productId,
													variantId,
													Double.parseDouble(dataVariant[0][4].trim().isEmpty()
															? dataVariant[0][2] : dataVariant[0][4]));

											GroceryHomeFragment.ghomeFragmentInstance.showSnack(context.getString(R.string.addedtocart),
													databaseHelper.getCartCount());
										}
									});

									// Acts only above zero: reaching 0 removes the cart row, any
									// other value updates it, and a tap at 0 leaves "0" shown with
									// no database call.
									tvMinus.setOnClickListener(new OnClickListener() {

										public void onClick(View v) {
											int temp = Integer.parseInt(tvAddProd
													.getText().toString());
											if (temp > 0) {
												temp -= 1;

												if (temp == 0)
													databaseHelper
															.removeFromCart(
																	productId,
																	variantId);
												else
													databaseHelper.updateProductCartQuantity(
															productId,
															variantId,
															temp);
												GroceryHomeFragment.ghomeFragmentInstance.showSnack(context.getString(R.string.remvdfromcart),
														databaseHelper.getCartCount());
											}

											tvAddProd.setText(String.valueOf(temp));
										}
									});



									// The layout's own symbol text is kept when the currency is
									// INR; any other currency's symbol replaces it on both price
									// labels.
									String symbol = Utils.getCurrency(context);
									if(!symbol.equalsIgnoreCase("INR")){
										tvCurrencySymbol.setText(symbol);
										tvSpecialCurrencySymbol.setText(symbol);
									}
									// Call-for-price variant rows show "-" without strike-through
									// and hide the currency symbols, special price and counter.
									if(preferenceHelper.getPreference("callforPricing").equals("true") && callFlag.equals("1"))
									{
										tvPrice.setText("-");
										int flags = tvPrice.getPaintFlags();
										flags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
										tvPrice.setPaintFlags(flags);
										tvCurrencySymbol.setVisibility(View.GONE);
										tvSpecialCurrencySymbol.setVisibility(View.GONE);
										tvSpecialPrice.setVisibility(View.GONE);
										llplusminus.setVisibility(View.GONE);
									} else {
										tvSpecialCurrencySymbol.setVisibility(View.VISIBLE);
										tvCurrencySymbol.setVisibility(View.VISIBLE);
										tvPrice.setVisibility(View.VISIBLE);
										tvSpecialPrice.setVisibility(View.VISIBLE);
										// A non-empty special price strikes through the regular
										// price and shows the special one; otherwise the strike is
										// cleared and the special price hidden.
										if (dataVariant[0][4].length() != 0) {

											tvPrice.setText(dataVariant[0][2]);
											int flags = tvPrice.getPaintFlags();
											flags |= Paint.STRIKE_THRU_TEXT_FLAG;
											tvPrice.setPaintFlags(flags);
											tvCurrencySymbol.setVisibility(View.VISIBLE);
											tvSpecialPrice.setVisibility(View.VISIBLE);
											tvSpecialPrice.setText(dataVariant[0][4]);

										} else {

											tvPrice.setText(dataVariant[0][2]);
											int flags = tvPrice.getPaintFlags();
											flags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
											tvPrice.setPaintFlags(flags);
											tvSpecialCurrencySymbol.setVisibility(View.GONE);
											tvSpecialPrice.setVisibility(View.GONE);
									}
								}
									// Each finished variant row is appended to the holder in index
									// order.
									finalHolder.llmoreholder.addView(view);
								}
							}

						}
					});
				} else {
					
					// Single product: shows the inline counter area and hides every expand and
					// collapse control.
					holder.rlinfo.setVisibility(View.VISIBLE);
					holder.llmoreholder.setVisibility(View.GONE);
					holder.btnmore.setVisibility(View.GONE);
					finalHolder.btnless.setVisibility(View.GONE);

					// individual products with no variants and options

					final Cursor productcart = databaseHelper
							.getCartIndividualProduct(productId);
					CustomLogger
							.showLog("cart quantity ", "cart quantity : " + productcart.getCount());

					// The cart row is looked up by product id alone; the quantity defaults to 0
					// when none exists, and the cursor is closed right after reading.
					int prodquantity = 0;
					if (productcart.getCount() > 0) {
						productcart.moveToFirst();
						prodquantity = Integer
								.parseInt(productcart.getString(productcart
										.getColumnIndex("cart_quantity")));

					}
					productcart.close();

					final String[][] dataVariant = databaseHelper
							.getVariantForProduct(productId,
									"1");

					CustomLogger.showLog("dataVariant",
							"length is: " + dataVariant.length);

					// Variant "1" is used as the product's one price record; an empty result
					// throws here before the listeners are attached.
					final String productbestPrice = dataVariant[0][4];
					final String productPrice = dataVariant[0][2];
					final String varId = dataVariant[0][1];

					// The charged price is the special price unless it is blank after trimming,
					// e.g. regular "100" with special "80" gives 80.
					String actualPrice;
					if (productbestPrice.trim().isEmpty()){
						actualPrice = productPrice;
					}
					else {
						actualPrice = productbestPrice;
					}

					holder.tvAddProd.setText("" + prodquantity);

					// notifyDataSetChanged only asks for a later relayout, so addToCart below
					// finishes before the rows rebind and read the cart quantity again.
					holder.tvPlus.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							int temp = Integer.parseInt(finalHolder.tvAddProd.getText().toString());
							temp += 1;

							finalHolder.tvAddProd.setText(String
									.valueOf(temp));
							notifyDataSetChanged();
							Log.i("best", "productbestPrice: "
									+ productbestPrice);

							if (dataVariant.length > 0) {

								databaseHelper
										.addToCart(
												context,
												productId,
												varId,
												Double.parseDouble(
														actualPrice ));

								GroceryHomeFragment.ghomeFragmentInstance.showSnack(context.getString(R.string.addedtocart),
										databaseHelper.getCartCount());
							}
						}
					});

					// Acts only above zero: reaching 0 removes the cart row, otherwise the
					// quantity is updated, and the shown count is changed only inside this guard.
					holder.tvMinus.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							int temp = Integer.parseInt(finalHolder.tvAddProd.getText().toString());
							if (temp > 0) {
								temp -= 1;

								if (dataVariant.length > 0) {
									if (temp == 0){
										databaseHelper.removeFromCart(productId, varId);
									}

									else
										databaseHelper
												.updateProductCartQuantity(
														productId, varId, temp);

									GroceryHomeFragment.ghomeFragmentInstance.showSnack(context.getString(R.string.remvdfromcart),
											databaseHelper.getCartCount());
								}


								finalHolder.tvAddProd.setText(String
										.valueOf(temp));
							}

						}
					});

					if(preferenceHelper.getPreference("callforPricing").equals("true") && callFlag.equals("1"))
					{
						holder.tvProductPrice.setText("-");
						int flags = holder.tvProductPrice.getPaintFlags();
						flags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
						holder.tvProductPrice.setPaintFlags(flags);
						holder.tvCurrency.setVisibility(View.GONE);
						holder.tvCurrencySpecial.setVisibility(View.GONE);
						holder.tvProductSpecialPrice.setVisibility(View.GONE);
						holder.llplusminus.setVisibility(View.GONE);
					} else {
						// Strike-through is set or cleared every time because a recycled row keeps
						// the paint flags of the product it last showed.
						holder.tvCurrencySpecial.setVisibility(View.VISIBLE);
						holder.tvCurrency.setVisibility(View.VISIBLE);
						holder.tvProductPrice.setVisibility(View.VISIBLE);
						holder.tvProductSpecialPrice.setVisibility(View.VISIBLE);
						 if(productbestPrice.length() !=0) {

							holder.tvProductPrice.setText(productPrice);
							int flags = holder.tvProductPrice.getPaintFlags();
							flags |= Paint.STRIKE_THRU_TEXT_FLAG;
							holder.tvProductPrice.setPaintFlags(flags);
							holder.tvCurrencySpecial.setVisibility(View.VISIBLE);
							holder.tvProductSpecialPrice.setVisibility(View.VISIBLE);
							holder.tvProductSpecialPrice.setText(productbestPrice);
						}

						else
						{
							holder.tvProductPrice.setText(productPrice);
							int flags = holder.tvProductPrice.getPaintFlags();
							flags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
							holder.tvProductPrice.setPaintFlags(flags);
							holder.tvCurrencySpecial.setVisibility(View.GONE);
							holder.tvProductSpecialPrice.setVisibility(View.GONE);
						}
					}
					// As in the variant rows, the symbol replaces the layout's own text for every
					// currency except INR.
					String symbol = Utils.getCurrency(context);
					if(!symbol.equalsIgnoreCase("INR")) {
						holder.tvCurrency.setText(symbol);
						holder.tvCurrencySpecial.setText(symbol);
					}
				}

			}

			// Column 4 is read at bind time, when the cursor is still on this row; an empty URI
			// loads the placeholder drawable instead.
			final String imageUri = products.getString(4);
			CustomLogger.showLog("hasvariant", "hasvariant : "+products.getString(17));

			CustomLogger.showLog("SQL", "url to load data  : " + imageUri);
			try {
				if (!TextUtils.isEmpty(imageUri)) {
					StaticConstant.getInstance(context).load(imageUri).fit().centerInside().into(holder.ivProduct);
					holder.progressBar.setVisibility(View.INVISIBLE);
				} else {

					StaticConstant.getInstance(context).load(R.drawable.ic_placeholder).into(holder.ivProduct);
					holder.progressBar.setVisibility(View.INVISIBLE);

				}


			} catch (Exception e) {
				// An exception from the image loader leaves the progress bar visible as the only
				// sign of failure.
				holder.progressBar.setVisibility(View.VISIBLE);
			}

		// Rebinding replaces the row's click listener, so a recycled row always opens its current
		// product; the cursor is moved back first, and an analytics event is sent before
		// navigation.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				products.moveToPosition(position);
				Bundle b = new Bundle();
				b.putInt("position", position);
				b.putString("product_Id", products.getString(1));
				UIApplication.gAnalytics.sendGenericEvent("HomeScreen", "view",
						"product : " + products.getString(2));
				if(LoadActivity.getBundle() != null) {
					if (LoadActivity.getBundle().containsKey("category")) {
						b.putString("category", "category");
						b.putInt("category_id", LoadActivity.getBundle().getInt("category_id"));
						b.putString("name", LoadActivity.getBundle().getString("name"));
					}
					LoadActivity.individualFragment(b);
				}
			}
		});

		// Returns the recycled or newly inflated row, which the list then displays at this
		// position.
		return view;
	}
}
