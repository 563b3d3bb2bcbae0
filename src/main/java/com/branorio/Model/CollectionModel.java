/*
 * Serializable wrapper holding the collection_list array of CollectionListModel entries. The list
 * stays null until a setter or a mapper fills it.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectionModel implements Serializable {

	private static final long serialVersionUID = 6467781856810190041L;
	private ArrayList<CollectionListModel> collection_list;

	public ArrayList<CollectionListModel> getCollection_list() {
		return collection_list;
	}

	public void setCollection_list(ArrayList<CollectionListModel> collection_list) {
		this.collection_list = collection_list;
	}

}
