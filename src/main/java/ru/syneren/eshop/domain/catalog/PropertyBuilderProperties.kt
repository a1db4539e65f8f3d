package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import app.model.SearchFilter
import ru.syneren.eshop.di.PropertyBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

// Property syntax over PropertyBuilder's setters, as the filter builders of domain/catalog write
// them (`key = ...`, `stringValue = ...`); each getter reads back what the builder would build.

var PropertyBuilder.key: String?
    get() = build().field
    set(value) = setKey(value)

/**
 * Both the getter and the setter go through the builder: each get builds a new SearchFilter just
 * to read one field.
 */
var PropertyBuilder.mode: LogicalOperator?
    get() = build().mode
    set(value) = setMode(value)

var PropertyBuilder.children: List<SearchFilter>?
    get() = build().subFilter
    set(value) = setChildren(value)

/**
 * Reading throws if the built value is not a JSON primitive. Setting null throws at the !! before
 * the builder is called.
 */
var PropertyBuilder.stringValue: String?
    get() = build().value?.jsonPrimitive?.content
    set(value) = setStringValue(value!!)

/**
 * Reading throws unless the value is a JSON array of integer primitives.
 */
var PropertyBuilder.intListValue: List<Int>?
    get() = build().value?.jsonArray?.map { it.jsonPrimitive.int }
    set(value) = setIntListValue(value!!)

/**
 * Each array element is read as its primitive content; an element that is not a primitive throws.
 */
var PropertyBuilder.stringListValue: List<String>?
    get() = build().value?.jsonArray?.map { it.jsonPrimitive.content }
    set(value) = setStringListValue(value!!)

/**
 * Gives back the raw JSON value. Setting null throws at the !!.
 */
var PropertyBuilder.jsonValue: JsonElement?
    get() = build().value
    set(value) = setJsonValue(value!!)
