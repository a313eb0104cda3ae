/*
 * Tracks image requests in a weakly keyed set plus a strongly held pending set. It removes and
 * clears requests, and restarts unfinished ones either at once or, while paused, by queueing them
 * as pending.
 */
package app.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import util.RequestUtils;

import requests.ImageRequest;

public final class RequestManager
{
	public boolean paused;
	/**
	 * Backed by a WeakHashMap, so a request no longer referenced elsewhere drops out without an
	 * explicit removal.
	 */
	public final Set requests = Collections.newSetFromMap( new WeakHashMap() );
	public final HashSet pendingRequests = new HashSet();

	public final boolean removeRequest( ImageRequest request )
	{
		boolean success = true;
		if( request == null )
			return true;
		boolean removed = requests.remove( request );
		// Both removals run before this test, so a request found in either set counts as success
		// and is cleared; only one absent from both returns false.
		if ( !pendingRequests.remove( request ) && !removed )
			success = false;
		if( success )
			request.clear();
		return success;
	}

	public final void restartIncomplete()
	{
		// Iterates over the list from RequestUtils.snapshot rather than over the live weak set
		// that the loop body works on.
		for ( ImageRequest request : (ArrayList<ImageRequest>) RequestUtils.snapshot( requests ) )
		{
			if ( !request.isComplete() && !request.isFailed() )
			{
				request.clear();
				if ( !paused )
				{
					request.begin();
				} else
				{
					pendingRequests.add( request );
				}
			}
		}
	}

	@Override
	public final String toString()
	{
		return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
	}

}
