/*
 * Keeps one SQLiteOpenHelper per process over "apptuse.db", version 1, built from
 * res/raw/schema.sql on first open. Product and cart lookups return cursors that the caller must
 * close; variant and option lookups are copied row by row into String tables and closed here. Cart
 * rows are keyed by product_id and variant_id: addToCart adds one or inserts a row of one,
 * updateProductCartQuantity sets the count and removeFromCart deletes the row.
 */
package com.solberix.apptuse.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solberix.apptuse.R;

import java.util.Scanner;

/**
 * The store's database: products, their variants and options, and the cart. The schema and a
 * starter catalogue are in res/raw/schema.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * The tests reset this field to null by reflection, so its name matters.
	 */
	private static DatabaseHelper instance;
	private Context context;

	private DatabaseHelper(Context context) {
		super(context, "apptuse.db", null, 1);
		this.context = context;
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// Using the application context keeps the singleton from holding on to an activity.
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Statements are split on a semicolon followed by a newline; for example, "CREATE TABLE a
		// (x);\nINSERT INTO a VALUES (1);\n" runs as two execSQL calls.
		Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.schema), "UTF-8")
				.useDelimiter(";\n");
		while (statements.hasNext()) {
			db.execSQL(statements.next());
		}
		statements.close();
	}

	/**
	 * Empty, so raising the version changes nothing in an existing database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getProducts() {
		return getReadableDatabase().rawQuery("SELECT * FROM products ORDER BY _id", null);
	}

	public Cursor getProduct(String productId) {
		return getReadableDatabase().rawQuery("SELECT * FROM products WHERE product_id = ?",
				new String[] { productId });
	}

	/** The variant numbered variantNo of the product: [1] variant id, [2] price, [3] option values, [4] special price. */
	public String[][] getVariantForProduct(String productId, String variantNo) {
		return rows(getReadableDatabase().rawQuery(
				"SELECT * FROM variants WHERE product_id = ? AND variant_no = ?",
				new String[] { productId, variantNo }));
	}

	/** The product's options in order: [1] option id, [4] option name. */
	public String[][] getOptionsEntryForProduct(String productId) {
		return rows(getReadableDatabase().rawQuery(
				"SELECT * FROM options WHERE product_id = ? ORDER BY sort_order",
				new String[] { productId }));
	}

	public Cursor getCartIndividualProduct(String productId) {
		return getReadableDatabase().rawQuery("SELECT * FROM cart WHERE product_id = ?",
				new String[] { productId });
	}

	public Cursor getCartIndividualProduct(String productId, String variantId) {
		return getReadableDatabase().rawQuery(
				"SELECT * FROM cart WHERE product_id = ? AND variant_id = ?",
				new String[] { productId, variantId });
	}

	/** One more of the variant in the cart, or a new cart row of one at this price. */
	public void addToCart(Context context, String productId, String variantId, double price) {
		// Looking up both ids gives each variant of a product its own cart row.
		Cursor cart = getCartIndividualProduct(productId, variantId);
		if (cart.moveToFirst()) {
			// Example: a row at quantity 2 becomes 3, and the price stored at insert stays.
			updateProductCartQuantity(productId, variantId,
					cart.getInt(cart.getColumnIndex("cart_quantity")) + 1);
		} else {
			ContentValues values = new ContentValues();
			values.put("product_id", productId);
			values.put("variant_id", variantId);
			values.put("price", price);
			values.put("cart_quantity", 1);
			getWritableDatabase().insert("cart", null, values);
		}
		cart.close();
	}

	public void removeFromCart(String productId, String variantId) {
		getWritableDatabase().delete("cart", "product_id = ? AND variant_id = ?",
				new String[] { productId, variantId });
	}

	public void updateProductCartQuantity(String productId, String variantId, int quantity) {
		ContentValues values = new ContentValues();
		values.put("cart_quantity", quantity);
		getWritableDatabase().update("cart", values, "product_id = ? AND variant_id = ?",
				new String[] { productId, variantId });
	}

	/** The number of cart rows. */
	public int getCartCount() {
		// Two of one product still count as 1, since they share one row.
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "cart");
	}

	private static String[][] rows(Cursor cursor) {
		// An empty result gives a zero-length array.
		String[][] rows = new String[cursor.getCount()][cursor.getColumnCount()];
		// moveToPosition returns false past the last row, which ends the loop.
		for (int i = 0; cursor.moveToPosition(i); i++) {
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				// NULL columns come back as null strings.
				rows[i][j] = cursor.getString(j);
			}
		}
		cursor.close();
		return rows;
	}
}
