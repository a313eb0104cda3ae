/*
 * Same shape as ItemGroup: an ApiService endpoint holder plus a public raw items list.
 */
package collection;

import api2.ApiService;

import app.network.EndpointHolder;

import java.util.List;

public final class ItemList extends EndpointHolder {

    public List items;

    public ItemList(ApiService apiService) {
        super(apiService);
    }
}
