package TelvaVik;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The paginated rows handler is used to perform paginated requests. This
 * handler issues multiple requests to get all of the data associated with a
 * REST operation.
 */

public class PaginatedRowsHandler extends FreshbooksQueryHandler implements OperationRunner, ResponseHandler {

    /**
     * The number of the page we are working on.
     */

    private int page               = 1;

    /**
     * The number of rows returned to the client.
     */

    private int rowsFetched        = 0;

    /**
     * The maximum number of rows allowed to be output by the client.
     */

    private int maxRows            = -1;

    /**
     * The name of the table being queried.
     */

    private String tableName       = "";

    /**
     * This is the element map for the current result context.
     */

    private HashMap elementMap;
    
    /**
     * This is the XPath of the repeated element in the response.
     */

    private String repeatXPath;


    /**
     * Execute the request.
     * 
     * @param ctx
     *            The REST context to send the request on.
     * 
     * @exception OperationException
     *                Thrown if there are any errors.
     */

    @Override
    public void execute (
            OperationContext  ctx
    ) throws OperationException {

        // The request is initialised first, because everything below reads and writes it.
        initialize (ctx);
        
        // This reimplements the basic request to support the following
        // semantics:
        // 
        // - Add a URL.
        // - Add elements based on the select statement and the parsed
        //   columns.

        boolean singleElement = false;
        boolean paged         = false;

        String url;

        tableName = request.getValue ("tablename");

        // An explicit "pagesize" wins. Otherwise the default is 100 for tables whose name contains
        // "Bill" and 1000 for the rest.
        int pageSize   =
            OperationUtils.toInt (request.getValue ("pagesize"),
                (OperationUtils.contains (tableName, "Bill", true) ? 100 : 1000));

        String uri       = buildUri (ctx, request);
        repeatXPath = request.getValue ("RepeatElement");
        String subRepeatXPath = "";
        // A sub-repeat element is used only when exactly one value is present.
        if(request.countValues("SubRepeatElement") == 1){
        	subRepeatXPath	= request.getValue("SubRepeatElement");
        }
        	
        String  id    =
            MetadataRegistry.findValue (
                parser.getQuery( ).getCriteria( ), "id");

        maxRows             =	
        		pager.getMaxRows ();

        // Determine if we are running the operation against a single element
        // or paged elements.

        if (! ( OperationUtils.isEmpty (id)) &&
           !   tableName.toLowerCase ( ).equals ("gateways")) {

            // Single-element mode needs a top-level condition of the form id = value. Any other
            // shape fails the cast or the check, and the exception keeps the paged mode.
            try {
                ComparisonCondition cc =
                    (ComparisonCondition)
                        parser.getFilter( ).getCondition( );

                if (((ColumnRef) cc.getLeft( )).getName( )
                        .toLowerCase ( ).equals ("id") &&
                    cc.getOperator ( ).equals (ComparisonOperator.EQUAL)) {

                    singleElement = true;
                }
            }
            catch (Exception ign) {}
        }

        if (singleElement) {

        	if( id.contains("|") ){
        		// For "a|b" only the second part is used, so "12|345" requests "/345".
        		id = OperationUtils.split(id,false,"|")[1];
        	}
            // Build the URL for the element based request. This is the standard
            // url remapped to include the id.

            url = uri + "/" + id;

            // A non-empty singleElementXPath replaces the repeat path. Otherwise the entity name
            // is appended to it.
            if (!OperationUtils.isEmpty(request.getValue("singleElementXPath"))){
				repeatXPath = request.getValue ("singleElementXPath");
            }else{
                repeatXPath = repeatXPath + request.getValue ("entityName") ;
            }

        }
        else {

            paged = true;

            // The row count and page number of a paged request come from the
            // rows@next value passed forward by the previous page.

            if (!OperationUtils.isEmpty(request.getValue("rows@next"))) {

                // rows@next has the form "rowsFetched|page", for example "250|3", as written by
                // onRow.
                String[] next =
                    OperationUtils.split (request.getValue ("rows@next"), false, "|");

                rowsFetched = OperationUtils.parseInt ( next[0] );
                page   = OperationUtils.parseInt ( next[1] );

                // Once the row limit is reached, no further page is requested.
                if (maxRows > -1 && rowsFetched >= maxRows) {
                    return;
                }
            }

            // Register the paging elements of the response.

            request.addValue ("elementpath#", "/response/result/per_page");
            // elementpath# and elementname# values pair up by position, so each path must be
            // followed by its name.
            request.addValue ("elementname#", "per_page");

            request.addValue ("elementpath#", "/response/result/total");
            request.addValue ("elementname#", "total");

            request.addValue ("elementpath#", "/response/result/page");
            request.addValue ("elementname#", "page");

            request.addValue ("elementpath#", "/response/result/pages");
            request.addValue ("elementname#", "pages");

            // Append the paging parameters to the query string.

            String separator = "?";

            if (uri.contains ("?")) {
                // "&" is used when the base URI already carries a query string.
                separator = "&";
            }

            // The URL must contain per page, even if it is for a single page.

            url = uri + separator + "page=" + page;

            url += "&per_page=" + pageSize;

            if (!OperationUtils.isEmpty(request.getValue("listName"))) {
				repeatXPath = repeatXPath + request.getValue("listName"); 
            }
        }

        if(OperationUtils.equalsIgnoreCase( tableName,"systems") &&
            !OperationUtils.endsWith( repeatXPath,request.getValue("entityName"),true ) ) {
        	// The entity name is appended to the repeat path for "systems" unless the path already
        	// ends with it, so it is never doubled.
        	repeatXPath += request.getValue("entityName");
        }
        
        if (OperationUtils.equalsIgnoreCase (parser.getQuery( ).getTableName( ), "Invoices")
            || OperationUtils.equalsIgnoreCase (parser.getQuery( ).getTableName( ), "InvoiceProfiles")
            || OperationUtils.equalsIgnoreCase (parser.getQuery( ).getTableName( ), "InvoicesLineItems")
        	|| OperationUtils.equalsIgnoreCase (parser.getQuery( ).getTableName( ), "Estimates")
        	|| OperationUtils.equalsIgnoreCase (parser.getQuery( ).getTableName( ), "EstimatesLineItems")){
        	
        	// A paged URL already contains "?", but a single-element URL does not, hence the
        	// choice of separator.
        	String prefix = paged ? "&" : "?";
        	
			url = url + prefix + "include[]=lines";
		}

        if (!OperationUtils.isEmpty(subRepeatXPath)) {
        	// The registered sub-repeat path sits under the final repeat path, joined with "/".
        	String sxpath = repeatXPath + "/" + request.getValue("SubRepeatElement");
        	request.addValue("subrepeatelement", sxpath);
        }
        	
        request.addValue ("url", url);
        request.addValue ("repeatElementXPath", repeatXPath);
        request.addValue ("requestType", "GET");

        addElementPaths();
        
        // Execute the actual command. Rows will be sent to the caller through
        // the onRow method. "not found" errors end the request quietly.

        try {
            // elementMap is reset so onRow captures the map of this request's first row.
            elementMap = null;

            ctx.execute (
                new HttpRequestSpec ( ), request, this);

            // Copy the values of the element map to the names of the columns
            // whose xpath matches an entry of the map.

            for (ParameterMap cm : columnSet.getColumns ( )) {
            	
                String xPath =
                    cm.getAttribute ("other:xpath");

                if (! (OperationUtils.isEmpty (xPath))) {

                    // A column xpath "a/b" is looked up as "a_b", in lower case. A match is copied
                    // under the column's own name.
                    String key =
                    		OperationUtils.contains (
                            xPath, "/", true) ?
                                OperationUtils.replace (xPath, "/", "_") :
                                xPath;

                    if (elementMap != null &&
                        elementMap.containsKey (key.toLowerCase( ))) {

                        elementMap.put (cm.getName( ),
                            elementMap.get (key.toLowerCase( )));
                    }
                }
            }

        }
        catch (OperationException e) {
            // A message containing "not found", in any case, ends the request with no rows and no
            // error.
            if (e.getMessage ( ).toLowerCase ( ).contains ("not found")) {
                return;
            }
            throw (e);
        }
    }


    private void addElementPaths() throws OperationException {

        // We handle relationship values by enumerating through the
        // columns in the rendition.

        if( parser.getFilter( ).isSelectAll( ) ) {
            // With SELECT * every column gets a path. Otherwise only the requested columns do.
            for (ParameterMap column : columns) {
            	String elementPath = column.getAttribute("other:useElementMap");
            	// With useElementMap set, the path is the bare xPath or the column name, without
            	// the repeat prefix.
            	if (OperationUtils.toBoolean(elementPath, false)) {
                   	request.addValue("elementpath#", elementPath(column));
            	} else {
            	    String subRepeatAttr = column.getAttribute("other:useSubRepeat");
            		if(OperationUtils.toBoolean(subRepeatAttr, false)){
            			//use the sub-repeat-element for this element Path
            			elementPath = request.getValue("SubRepeatElement"); 
            			// The sub-repeat element is concatenated with no "/" separator, unlike the
            			// repeat element below.
            			elementPath += elementPath(column);
                	   	request.addValue("elementpath#", elementPath);
            		} else { // use repeat element for element path
            			elementPath = request.getValue("RepeatElement") + "/" + elementPath(column);
                	   	request.addValue("elementpath#", elementPath);
            		}
            	}

            	if( OperationUtils.toBoolean( column.getAttribute( "other:aggregate" ) , false ) ) {

                  // Aggregate paths are built under repeatXPath as it stands after execute's
                  // adjustments.
                  request.addValue ("aggregatepath#", repeatXPath + "/" + elementPath(column));
                  request.addValue ("aggregatename#", column.getName().toLowerCase());
                }
                request.addValue("elementname#", column.getName( ));
            }
        }
        else {

        	ArrayList<String> requested =
        		new ArrayList<String> ( );

            // Requested names are lower-cased so they match column names case-insensitively.
            for (String derivedName : parser.getQuery( ).getColumnNames( )) {
                requested.add (derivedName.toLowerCase( ));
            }

            for (ParameterMap cm : columns) {

                // Don't add metadata for columns that will be returned as null
                // anyway.

                if (requested.contains (cm.getName( ).toLowerCase( ))) {
                    
                	String elementPath = cm.getAttribute("other:useElementMap");
                	if (OperationUtils.toBoolean(elementPath, false)) {
                       	request.addValue("elementpath#", elementPath(cm));
                	} else {
	            	    String subRepeatAttr = cm.getAttribute("other:useSubRepeat");
	            		if(OperationUtils.toBoolean(subRepeatAttr, false)){
	            			//use the sub-repeat-element for this element Path
	            			elementPath = request.getValue("SubRepeatElement") + elementPath(cm);
	                	   	request.addValue("elementpath#", elementPath);
	            		} else { // use repeat element for element path
	            			elementPath = request.getValue("RepeatElement") + "/" + elementPath(cm);
	                	   	request.addValue("elementpath#", elementPath);
	            		}
                	}

                    if( OperationUtils.toBoolean( cm.getAttribute( "other:aggregate" ) , false ) ) {

                    	request.addValue ("aggregatepath#", repeatXPath + "/" + elementPath(cm));
                    	request.addValue ("aggregatename#", OperationUtils.normalize(cm.getName()));
                    }
                    request.addValue("elementname#", cm.getName( ));
                }
            }
        }
    }
    
    /**
     * Falls back to the lower-cased column name when "other:xPath" is empty.
     */
    private String elementPath(ParameterMap column) {
        String elementPath = column.getAttribute("other:xPath");
        if (OperationUtils.isEmpty(elementPath)) {
    		elementPath = column.getName().toLowerCase();
        }
        return elementPath;
    }


    /**
     * Returns generated rows to the requester.
     * 
     * @param row
     *            The row that is being sent to the requester.
     */

    @Override
    public void onRow ( ResponseRow row ) throws OperationException
    {

        // Only the first row's element map is kept.
        if (elementMap == null) {
            elementMap = row.getElementMap( );
        }

        // If the maximum number of rows has been exceeded then quietly ignore
        // those rows.

        if (maxRows == -1 || (maxRows > -1 && rowsFetched < maxRows)) {

            // Track the page number and pass the next page on through
            // rows@next.

            int     pages     = OperationUtils.toInt (row.getValue ("pages"), -1);
            // A missing "page" or "pages" value becomes -1, which leaves rows@next unset.
            page        = OperationUtils.toInt (row.getValue ("page"), -1);


            rowsFetched += 1;

            // rows@next is set only while pages remain. For example, 100 rows fetched on page 1 of
            // 3 give "100|2".
            if (pages > 1 && page < pages) {
            	page = OperationUtils.toInt (row.getValue ("page"), -1) + 1;
                row.setValue (
                    "rows@next", rowsFetched + "|" + page);
            }

        	// One ProfitLossReport row fans out into one output row per label, with "{i}" in each
        	// internal name replaced by the label index.
        	if (OperationUtils.equalsIgnoreCase (tableName, "ProfitLossReport")) {

        		String[] labels =
        			OperationUtils.tokenize(row.getValue("labels"), ",");

                int count = labels.length;

	            // Each label's row counts against the row limit.
	            for (int i = 0;  i < count && (maxRows == -1 || rowsFetched + i <= maxRows);  i++) {

	            	for (ParameterMap cm : columns) {

	    				String internalName =
	    						OperationUtils.replace(cm.getAttribute( "other:internalName" ),
	                                "{i}", OperationUtils.valueOf(i) );

	    				if (! (OperationUtils.isEmpty (internalName))) {
	    					context.setColumn( cm.getName(), row.getValue (internalName));
	    				}
	    			}
	            	context.setColumn( "FromDate", labels[i] );

	                // The last period ends at the part of DateTimes.now() before "T". Every other
	                // period ends at the next label.
	                if (i == count - 1) {
	                	String curr =
	                		DateTimes.now( ).toString( );
	                	context.setColumn( "ToDate", curr.substring(0,curr.indexOf("T")));
	                }
	                else {
	                	context.setColumn( "ToDate", labels[i+1] );
	                }
	                context.emitRow( );
	            }
        	}
        	else {
            	context.emitRow( );
        	}
        	
        }
    }

    /**
     * Returns the status text of this handler, which is always empty.
     */

    @Override
    public String getSummary( ) {
    	return "";
    }

}
