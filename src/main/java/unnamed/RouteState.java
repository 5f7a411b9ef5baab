/*
 * Value object of a route's name and the categories of its intent filters minus any containing
 * urn:x-cast, which DiscoveryCallback compares to decide whether a changed route needs a new
 * event. equals and hashCode cover both fields, and the constructor refuses nulls.
 */
package unnamed;

import android.content.IntentFilter;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.List;

final class RouteState {
    private String name;
    private ImmutableSet categories;

    /**
     * Gathers categories from every filter; ImmutableSet drops duplicates and its equality ignores
     * order, so the same categories spread over different filters give equal states. The test is a
     * substring match, so urn:x-cast anywhere in a category drops it; a null list throws.
     */
    public static RouteState create(String name, List list) {
        ImmutableSet.Builder categoryBuilder = ImmutableSet.builder();
        Iterator<IntentFilter> iterator = list.iterator();
        while(iterator.hasNext()){
            IntentFilter filter = iterator.next();
            for(int i=0;i<filter.countCategories();i++){
                if(!filter.getCategory(i).contains("urn:x-cast")){
                    categoryBuilder.add(filter.getCategory(i));
                }
            }
        }
        return new RouteState(name, categoryBuilder.build());
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RouteState) {
            RouteState routeState = (RouteState)object;
            if (this.name.equals(routeState.name) && this.categories.equals(routeState.categories)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes as (name hash ^ 1000003) * 1000003 ^ categories hash with int overflow wrapping,
        // so equal states always hash alike.
        return ((this.name.hashCode() ^ 1000003) * 1000003 ^ this.categories.hashCode());
    }

    public final String toString() {
        String nameString = this.name;
        String categoriesString = this.categories.toString();
        StringBuilder stringBuilder = new StringBuilder(29 + nameString.length() + categoriesString.length());
        stringBuilder.append("RouteInfoState{name=");
        stringBuilder.append(nameString);
        stringBuilder.append(", categories=");
        stringBuilder.append(categoriesString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public RouteState(String name, ImmutableSet categories) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (categories == null) {
            throw new NullPointerException("Null categories");
        }
        this.categories = categories;
    }

    public RouteState() {
    }
}
