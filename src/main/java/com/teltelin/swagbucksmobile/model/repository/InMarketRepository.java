/*
 * Declares InMarketRepository with no fields, constructor or methods, so it holds no state and
 * makes no calls.
 */
package com.teltelin.swagbucksmobile.model.repository;

public class InMarketRepository {
}
