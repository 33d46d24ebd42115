/*
 * Turns a list of slugs into their string values, dropping null or empty ones. A null or empty
 * input returns null, while slugs that are all empty give an empty list. For example, slugs valued
 * "a", "" and "b" give ["a", "b"].
 */
package com.microblink.internal.services;

import androidx.annotation.NonNull;

import com.microblink.Slug;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

final class SlugMapper implements Mapper<List<String>, List<Slug>> {

    @Nullable
    @Override
    public List<String> transform(@NonNull List<Slug> slugs) {
        if (!CollectionUtils.isNullOrEmpty(slugs)) {
            List<String> validSlug = new ArrayList<>();
            for (Slug slug : slugs) {
                String value = slug.slug();
                if (!StringUtils.isNullOrEmpty(value)) {
                    validSlug.add(value);
                }
            }
            return validSlug;
        }
        return null;
    }

    public SlugMapper() {}
}
