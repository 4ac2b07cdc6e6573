/*
 * Exercises the bookmark model, favorites, suggestion manager and history manager of this package,
 * with ShadowOpJNI reset before each test and used to seed visits. Each test logs observer or
 * callback calls as strings and compares the whole list in one assertion, so both order and
 * arguments are checked. Alongside that it checks the resulting tree, ids or entries.
 */
package com.opera.android.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeStandInTest {
	/**
	 * The tests reach shared instances through Sync.GetInstance and Favorites.instance, so the
	 * shadow's state is cleared before each one; otherwise an earlier test's bookmarks would shift
	 * child counts and indexes here.
	 */
	@Before
	public void clearNativeState() {
		ShadowOpJNI.reset();
	}

	/**
	 * Turns each add, remove, move and title change into a string; load, reorder and remove-all
	 * events are left out.
	 */
	static class Recorder extends BookmarkModelObserver {
		final List<String> calls = new ArrayList<>();

		public void BookmarkModelLoaded(BookmarkModel model, boolean idsReassigned) {
		}

		public void BookmarkNodeAdded(BookmarkModel model, BookmarkNode parent, int index) {
			// The title is read from the parent at the given index, so it is the added node as it
			// stands after the add.
			calls.add("added " + parent.GetChild(index).GetTitle() + " @" + index);
		}

		public void BookmarkNodeRemoved(BookmarkModel model, BookmarkNode parent, int oldIndex, BookmarkNode node) {
			calls.add("removed " + node.GetTitle() + " @" + oldIndex);
		}

		public void BookmarkNodeMoved(BookmarkModel model, BookmarkNode oldParent, int oldIndex, BookmarkNode newParent, int newIndex) {
			// The moved node is read at its new place, so the title is the one at call time: after
			// SetTitle the second move logs "Example site".
			calls.add("moved " + newParent.GetChild(newIndex).GetTitle() + " " + oldIndex + "->" + newIndex);
		}

		public void BookmarkNodeChanged(BookmarkModel model, BookmarkNode node) {
			calls.add("changed " + node.GetTitle());
		}

		public void BookmarkNodeChildrenReordered(BookmarkModel model, BookmarkNode node) {
		}

		public void BookmarkAllUserNodesRemoved(BookmarkModel model) {
		}
	}

	@Test
	public void bookmarksAreAddedMovedAndRemovedWithObserverCalls() {
		BookmarkModel model = Sync.GetInstance().GetBookmarkModel();
		Recorder recorder = new Recorder();
		model.AddObserver(recorder);
		BookmarkNode root = OperaBookmarkUtils.GetUserRootNode(model);

		// Folder at 0 and site at 1, then the site moves to 0, which pushes the folder to 1;
		// "moved Example 1->0" records it.
		BookmarkNode folder = model.AddFolder(root, 0, "News");
		BookmarkNode site = model.AddURL(root, 1, "Example", new GURL("HTTP://Example.com"));
		model.Move(site, root, 0);
		model.SetTitle(site, "Example site");
		model.Move(site, folder, 0);

		// Once the site is inside the folder, only the folder stays directly under root.
		assertEquals(1, root.child_count());
		assertEquals("http://example.com/", folder.GetChild(0).url().spec());
		assertTrue(site.HasAncestor(root));
		// Looking up by the node's id gives back a node equal to the one added.
		assertEquals(site, Op.GetBookmarkNodeByID(model, site.id()));

		// Removing the folder takes the site inside it too, yet only one removal is logged, the
		// folder at index 0.
		model.Remove(folder);
		// After RemoveObserver the next add is not recorded, which is why the expected list ends
		// at the removal.
		model.RemoveObserver(recorder);
		model.AddURL(root, 0, "Unseen", new GURL("http://unseen.org/"));

		assertEquals(List.of("added News @0", "added Example @1", "moved Example 1->0", "changed Example site",
				"moved Example site 0->0", "removed News @0"), recorder.calls);
		assertFalse(site.HasAncestor(root));
	}

	@Test
	public void favoritesTellObserversByIdAndComeBackAsTheirKind() {
		// Favorites reports by id, so the expected strings are built from ids read after the
		// calls.
		Favorites favorites = Favorites.instance();
		final List<String> calls = new ArrayList<>();
		favorites.AddObserver(new FavoritesObserver() {
			public void OnReady() {
			}

			public void OnLoaded() {
			}

			public void OnAdded(long id, long parentId, int index) {
				calls.add("added " + id + " in " + parentId + " @" + index);
			}

			public void OnRemoved(long id, long parentId, int index, boolean byPartner) {
				calls.add("removed " + id);
			}

			public void OnMoved(long id, long oldParent, int oldIndex, long newParent, int newIndex) {
				calls.add("moved " + id + " to " + newParent);
			}

			public void OnChanged(long id, long parentId, long mask) {
				calls.add("changed " + id + " " + mask);
			}
		});
		Folder local = favorites.local_root();
		Favorite site = favorites.CreateFavorite(local, 0, "Example", new GURL("http://example.com/"));
		// CreateFolder takes just an index and title; the assertion on its parent shows it lands
		// in the local root, at index 1 after the site.
		Folder folder = favorites.CreateFolder(1, "Folder");
		// Adding an existing favorite to the folder is reported as a move to the folder's id, not
		// as an add.
		folder.Add(site);
		// The rename is reported as a change with mask 1.
		site.SetTitle("Renamed");

		// GetFavorite gives back the subtype, so a folder id yields a Folder.
		assertTrue(favorites.GetFavorite(folder.id()) instanceof Folder);
		assertEquals(folder.id(), favorites.GetFavorite(site.id()).parent());
		assertTrue(favorites.IsLocal(site.id()));
		assertEquals(local.id(), folder.parent());
		// One removal is reported, for the folder alone, and the local root is left empty.
		favorites.Remove(folder.id());

		long l = local.id(), s = site.id(), f = folder.id();
		assertEquals(List.of("added " + s + " in " + l + " @0", "added " + f + " in " + l + " @1", "moved " + s + " to " + f,
				"changed " + s + " 1", "removed " + f), calls);
		assertEquals(0, local.Size());
	}

	@Test
	public void suggestionsMatchHistoryAndBookmarksForTypedText() {
		// Seeds a visit with URL, title and visit time; "weat" matches this title, not the news
		// visit.
		ShadowOpJNI.addVisit("http://weather.example/today", "Weather", 1000);
		ShadowOpJNI.addVisit("http://news.example/", "News", 2000);
		BookmarkModel model = Sync.GetInstance().GetBookmarkModel();
		// The bookmark matches "weat" by its title, since its URL has wx.
		model.AddURL(OperaBookmarkUtils.GetUserRootNode(model), 0, "Weather bookmark", new GURL("http://wx.example/"));

		OpSuggestionManager manager = SuggestionManagerFactory.CreateSuggestionManager();
		// Each provider is registered under a type name that comes back from getType; bookmark
		// results come before history ones.
		manager.AddProvider(Sync.GetInstance().GetBookmarkSuggestionProvider(), "BOOKMARK");
		manager.AddProvider(new HistorySuggestionProvider(false), "HISTORY");
		final List<String> results = new ArrayList<>();
		// The callback's OpArguments must be cast to OpSuggestionArguments; items are recorded in
		// the order given.
		manager.Query("weat", false, new OpCallback() {
			public void Run(OpArguments args) {
				for (SuggestionItem item : ((OpSuggestionArguments) args).getItems())
					results.add(item.getType() + " " + item.getUrl());
			}
		});

		assertEquals(List.of("BOOKMARK http://wx.example/", "HISTORY http://weather.example/today"), results);
	}

	@Test
	public void historyManagerSendsEntriesNewestFirstAndForgetsRemovedUrls() {
		ShadowOpJNI.addVisit("http://a.example/", "A", 1000);
		ShadowOpJNI.addVisit("http://b.example/", "B", 3000);
		// a.example is visited twice; it is listed once, with its later time 2000, and b at 3000
		// comes first.
		ShadowOpJNI.addVisit("http://a.example/", "A", 2000);
		HistoryManager manager = new HistoryManager();
		final List<String> loaded = new ArrayList<>();
		manager.SetCallback(new OpCallback() {
			public void Run(OpArguments args) {
				// The list is cleared on each delivery, so it holds only the latest one.
				loaded.clear();
				for (HistoryEntry e : ((OpHistoryArguments) args).getEntries())
					loaded.add(e.getUrl().spec() + " " + e.getVisitTime().ToJavaTime());
			}
		});
		// Observe(true) delivers the entries before returning, since the assertion follows with no
		// wait.
		manager.Observe(true);
		assertEquals(List.of("http://b.example/ 3000", "http://a.example/ 2000"), loaded);

		manager.Remove(new GURL("http://b.example"));
		assertEquals(List.of("http://a.example/ 2000"), loaded);
	}
}
