/*
 * Defines SQLite schema version 4: create builds all seven tables directly in their current form,
 * and migrate upgrades older files step by step. Each migration block runs when the old version is
 * at or below its step and the new version is above it, so the blocks apply in ascending order. An
 * upgrade from 1 to 4 runs all three blocks, while one from 3 to 4 runs only the last. Tables
 * created here must match what the migrations produce, because the query classes read columns by
 * position.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.db.SqlDriver

object DatabaseSchema : SqlDriver.Schema {
  override val version: Int
    get() = 4

  override fun create(driver: SqlDriver) {
    // The UNIQUE constraints on these id columns are what INSERT OR IGNORE and INSERT OR REPLACE
    // in the query classes rely on to skip or replace duplicates.
    driver.execute(null, """CREATE TABLE shopping_cart_items (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    catalog_item_id TEXT NOT NULL UNIQUE,
        |    quantity REAL NOT NULL
        |)""".trimMargin(), 0)
    driver.execute(null, """CREATE TABLE shop_favorites (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    shop_id TEXT NOT NULL UNIQUE
        |)""".trimMargin(), 0)
    driver.execute(null, """CREATE TABLE loyalty_card (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |	loyalty_type TEXT NOT NULL,
        |    phone_number TEXT NOT NULL UNIQUE,
        |	card_number INTEGER,
        |	card_number_string TEXT,
        |	bonuses REAL,
        |	pending_bonuses REAL,
        |	discount REAL,
        |	full_name TEXT,
        |	surname TEXT,
        |	name TEXT,
        |	patronymic_name TEXT,
        |	birthdate TEXT,
        |	email TEXT,
        |	external_id TEXT,
        |	gender INTEGER,
        |	level INTEGER,
        |    description TEXT,
        |	card_type TEXT
        |)""".trimMargin(), 0)
    driver.execute(null, """CREATE TABLE recommendations (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    catalog_item_id TEXT NOT NULL UNIQUE,
        |    created_at INTEGER NOT NULL
        |)""".trimMargin(), 0)
    driver.execute(null, """CREATE TABLE catalog_favorites (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    catalog_item_id TEXT NOT NULL UNIQUE
        |)""".trimMargin(), 0)
    driver.execute(null, """CREATE TABLE shops (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    id TEXT NOT NULL UNIQUE,
        |    city_id TEXT NOT NULL,
        |    name TEXT NOT NULL,
        |    address TEXT,
        |    work_times TEXT,
        |    phones TEXT NOT NULL,
        |    pick_up_times TEXT NOT NULL,
        |    lat REAL,
        |    lon REAL,
        |	is_warehouse INTEGER NOT NULL DEFAULT 0,
        |	is_visible INTEGER NOT NULL DEFAULT 1
        |)""".trimMargin(), 0)
    // Column order here fixes the cursor indexes used by the favorites join;
    // selectable_properties, is_hidden and updated_at come last, in the same order that migration
    // step 1 appends them.
    driver.execute(null, """CREATE TABLE catalog_items (
        |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    id TEXT NOT NULL UNIQUE,
        |    name TEXT NOT NULL,
        |    body TEXT,
        |    description TEXT NOT NULL,
        |    price REAL NOT NULL,
        |    image_url TEXT NOT NULL,
        |    badge_text TEXT NOT NULL,
        |    badge_color TEXT NOT NULL,
        |    unit REAL NOT NULL,
        |    attributes TEXT NOT NULL,
        |    detail_image_urls TEXT NOT NULL,
        |    remains TEXT NOT NULL,
        |    competitors_info TEXT,
        |    measure TEXT NOT NULL,
        |    selectable_properties TEXT NOT NULL DEFAULT "[]",
        |    is_hidden INTEGER NOT NULL DEFAULT 0,
        |    updated_at INTEGER
        |)""".trimMargin(), 0)
  }

  override fun migrate(
    driver: SqlDriver,
    oldVersion: Int,
    newVersion: Int
  ) {
    if (oldVersion <= 1 && newVersion > 1) {
      // SQLite only allows adding a NOT NULL column with a non-null default, and existing rows
      // receive that default: "[]" here and 0 for is_hidden.
      driver.execute(null, """ALTER TABLE catalog_items ADD COLUMN selectable_properties TEXT NOT NULL DEFAULT "[]";""",
          0)
      driver.execute(null, """ALTER TABLE catalog_items ADD COLUMN is_hidden INTEGER NOT NULL DEFAULT 0;""",
          0)
      driver.execute(null, """ALTER TABLE catalog_items ADD COLUMN updated_at INTEGER;""", 0)
    }
    if (oldVersion <= 2 && newVersion > 2) {
      // Existing shops become is_warehouse 0 and is_visible 1.
      driver.execute(null, """ALTER TABLE shops ADD COLUMN is_warehouse INTEGER NOT NULL DEFAULT 0;""",
          0)
      driver.execute(null, """ALTER TABLE shops ADD COLUMN is_visible INTEGER NOT NULL DEFAULT 1;""",
          0)
    }
    if (oldVersion <= 3 && newVersion > 3) {
      // The old card table is dropped without copying its rows into loyalty_card.
      driver.execute(null, """DROP TABLE dc_card""", 0)
      // This definition must stay identical to the one in create, so upgraded and fresh databases
      // have the same table.
      driver.execute(null, """CREATE TABLE loyalty_card (
          |    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |	loyalty_type TEXT NOT NULL,
          |    phone_number TEXT NOT NULL UNIQUE,
          |	card_number INTEGER,
          |	card_number_string TEXT,
          |	bonuses REAL,
          |	pending_bonuses REAL,
          |	discount REAL,
          |	full_name TEXT,
          |	surname TEXT,
          |	name TEXT,
          |	patronymic_name TEXT,
          |	birthdate TEXT,
          |	email TEXT,
          |	external_id TEXT,
          |	gender INTEGER,
          |	level INTEGER,
          |    description TEXT,
          |	card_type TEXT
          |)""".trimMargin(), 0)
    }
  }
}
