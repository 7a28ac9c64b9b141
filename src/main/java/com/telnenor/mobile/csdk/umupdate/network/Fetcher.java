/*
 * Tries each fetch endpoint in order, passing it to ur.a and requesting a CheckTask. It stops at
 * the first result with non-null content; otherwise it returns the last result, which may be null.
 */
package com.telnenor.mobile.csdk.umupdate.network;

import com.telnenor.mobile.csdk.umupdate.util.Codec;

public class Fetcher extends u.upd.i
{

	public CheckTask fetch( UpdateResult ur )
	{
		CheckTask cr = null;

		// try each endpoint in turn until one answers with content
		for ( int i = 0; i < Endpoints.FETCH_URLS.length; i++ )
		{
			ur.a( Endpoints.FETCH_URLS[i] );

			cr = a( Codec.getUserAgent() ).a( ur, CheckTask.class );
			
			if ( cr != null && cr.content != null) break;
		}

		return cr;
	}
}
