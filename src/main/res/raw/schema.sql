CREATE TABLE products (_id INTEGER PRIMARY KEY, product_id TEXT NOT NULL, name TEXT NOT NULL,
	description TEXT NOT NULL DEFAULT '', image TEXT NOT NULL DEFAULT '', category_id TEXT NOT NULL DEFAULT '',
	sku TEXT NOT NULL DEFAULT '', stock TEXT NOT NULL DEFAULT '', price TEXT NOT NULL,
	special_price TEXT NOT NULL DEFAULT '', option_count TEXT NOT NULL DEFAULT '',
	variant_count TEXT NOT NULL DEFAULT '', weight TEXT NOT NULL DEFAULT '', status TEXT NOT NULL DEFAULT '1',
	sort_order TEXT NOT NULL DEFAULT '', date_added TEXT NOT NULL DEFAULT '',
	call_for_price TEXT NOT NULL DEFAULT '0', has_variant TEXT NOT NULL DEFAULT 'false');
CREATE TABLE variants (product_id TEXT NOT NULL, variant_id TEXT NOT NULL, price TEXT NOT NULL,
	option_values TEXT NOT NULL DEFAULT '', special_price TEXT NOT NULL DEFAULT '', variant_no TEXT NOT NULL);
CREATE TABLE options (product_id TEXT NOT NULL, option_id TEXT NOT NULL, type TEXT NOT NULL DEFAULT 'select',
	sort_order TEXT NOT NULL DEFAULT '', name TEXT NOT NULL);
CREATE TABLE cart (_id INTEGER PRIMARY KEY, product_id TEXT NOT NULL, variant_id TEXT NOT NULL,
	price REAL NOT NULL, cart_quantity INTEGER NOT NULL);
INSERT INTO products (product_id, name, description, price, special_price, stock)
	VALUES ('101', 'Basmati Rice 1 kg', 'Aged long-grain rice.', '120', '99', '40');
INSERT INTO variants (product_id, variant_id, price, special_price, variant_no) VALUES ('101', '1011', '120', '99', '1');
INSERT INTO products (product_id, name, description, price, option_count, variant_count, stock, has_variant)
	VALUES ('102', 'Cotton T-Shirt', 'Plain cotton tee.', '350', '2', '2', '25', 'true');
INSERT INTO options (product_id, option_id, sort_order, name) VALUES ('102', '1', '1', 'Colour');
INSERT INTO options (product_id, option_id, sort_order, name) VALUES ('102', '2', '2', 'Size');
INSERT INTO variants (product_id, variant_id, price, option_values, special_price, variant_no)
	VALUES ('102', '1021', '350', 'Red:;M', '', '1');
INSERT INTO variants (product_id, variant_id, price, option_values, special_price, variant_no)
	VALUES ('102', '1022', '380', 'Blue:;L', '340', '2');
INSERT INTO products (product_id, name, description, price, call_for_price)
	VALUES ('103', 'Saffron 10 g', 'Ask us for today''s price.', '0', '1');
INSERT INTO variants (product_id, variant_id, price, variant_no) VALUES ('103', '1031', '0', '1');
