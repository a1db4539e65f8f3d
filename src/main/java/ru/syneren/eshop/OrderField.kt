package ru.syneren.eshop

enum class OrderField {
  ADDRESS, STATUS, TIME, PAYMENT_TYPE
}
