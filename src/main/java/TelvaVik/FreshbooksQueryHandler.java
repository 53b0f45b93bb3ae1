/*
 * Turns a parsed SQL-like statement into a FreshBooks API request. initialize must run first: it
 * merges the parameters and, for SELECT/INSERT/UPDATE/DELETE, builds the Pager query and loads
 * table metadata. It also sets the API headers and the error-message paths. buildUri then fills
 * the {accountid} and {businessid} placeholders, fetching the ids from the users/me endpoint and
 * caching them on the connection. For report tables it also appends a date range. buildInsertBody,
 * buildUpdateBody and buildRawBody map statement values to JSON through the column metadata, and
 * finish reports one affected row once.
 */
package TelvaVik;

import java.sql.Types;
import java.util.Vector;

public class FreshbooksQueryHandler {

	/**
	 * Replaced with a new DateHelper each time buildUri computes a report date range.
	 */
	private DateHelper calendar = new DateHelper();
	private String businessId;
	private String accountId;
	private QueryExecutor executor;
	/**
	 * Set by finish so a second call writes nothing.
	 */
	private boolean finished = false;
	protected Vector values = new Vector();
	protected OperationContext context;
	protected ParameterMap request;
	protected DataConnection connection;
	protected SqlParser parser;
	/**
	 * Holds the Pager query for CRUD statements; it stays null for anything else.
	 */
	protected String cursor = null;
	protected ColumnMetadata[] columns;
	protected TableMetadata columnSet;
	protected Pager pager;

	protected void initialize(OperationContext context) throws OperationException {
		this.context = context;

		request = context.getParameters();
		OperationUtils.mergeParameters(context.getSourceParameters(), request, false);
		parser = (SqlParser) context.getAttribute("query");
		String tableName;
		// The table name is stored in request so buildUri can later decide whether a report date
		// range is needed.
		if (parser != null && parser.getStatement() != null) 
		{
			tableName = parser.getStatement().getTableName();
			request.put("tablename", tableName);
		}
		
		if (parser != null) 
		{
		  // Only the four CRUD statement types get a Pager, table metadata and columns. getXPath
		  // and getRepeatElement depend on columns having been set here.
		  if (isCrudOperation()) 
		  {
		
		    pager = new Pager(parser.getStatement());
		    columnSet = MetadataRegistry.resolveTable(context, pager.tableName);
		    columns = columnSet.getColumns();
		    pager.bind(columnSet);
		    pager.build();
		    
		    cursor = pager.getQuery();
		
		  } 
		  else if (!parser.isSupported()) {
		    throw new OperationException("", "operation Not Supported");
		  }
		}
		
		ContextConfigurer.configure(context, request);
		connection = (DataConnection) context.getAttribute("connection");
		request.put("header:name", "API-Version");
		request.put("header:value", "alpha");

		// The token parameter is copied only when OAuthAccessToken has a value.
		if (!OperationUtils.isEmpty(request.get("OAuthAccessToken"))) {
			request.put("token", request.get("OAuthAccessToken"));
		}
		request.put("OAuthVersion", "2.0");
		request.put("version", "2.0");
		request.put("errormessagepath#", "/json/details/[1]/metadata/message");
		request.put("errormessagepath#", "/json/details/[2]/metadata/message");

	}

	/**
	 * Example: uri "/accounts/{accountid}/invoices" with the connection property accountid "abc"
	 * returns "/accounts/abc/invoices" without any lookup request.
	 */
	protected String buildUri(OperationContext operationContext, ParameterMap params) throws OperationException {
		String uri = params.get("uri");
		if (uri.contains("{accountid}")) 
		{
			// A configured account id takes precedence over the lookup; the business id is still
			// looked up when the URI needs it.
			if (!OperationUtils.isEmpty(connection.getProperty("accountid"))) 
			{
				if (uri.contains("{businessid}")) {
					resolveAccount(operationContext, params);
				}
				accountId = connection.getProperty("accountid");
				connection.setProperty("_accountid", accountId);
			} 
			else 
			{
				
				resolveAccount(operationContext, params);
			}
				
				// If the WHERE criteria give an id, the whole "/{businessid}" segment is dropped
				// instead of filled in.
				if (uri.contains("{businessid}")) 
				{
					
					if (OperationUtils.isEmpty(MetadataRegistry.getOperandValue(parser.getStatement().getCriteria(), "id"))) 
					{
						uri = OperationUtils.replace(uri, "{businessid}", businessId);	
					}
					else
					{
						uri = OperationUtils.replace(uri, "/{businessid}", "");
					}
					
				}
				
			// String.replace substitutes every occurrence of the placeholder.
			uri = uri.replace("{accountid}", accountId);
		} 
		else if (uri.contains("{businessid}")) 
		{
			
			// The lookup runs only when this handler has no business id yet from an earlier call.
			if (OperationUtils.isEmpty(businessId)) 
			{
				resolveAccount(operationContext, params);
			}
			uri = OperationUtils.replace(uri, "{businessid}", businessId);
			
		}
		
		String tableName = params.get("tablename");

		// Only these six report tables receive start_date and end_date query parameters.
		if(OperationUtils.isSameName(tableName, "InvoicesReport") || OperationUtils.isSameName(tableName, "ExpensesReport") || OperationUtils.isSameName(tableName, "ProfitLossReport") || OperationUtils.isSameName(tableName, "PaymentsCollectedReport") || OperationUtils.isSameName(tableName, "AccountsAgingReport") || OperationUtils.isSameName(tableName, "TaxSummaryReport"))		
		{
		
			String startDate = MetadataRegistry.getOperandValue(parser.getStatement().getCriteria(), "StartDate");
			String endDate = MetadataRegistry.getOperandValue(parser.getStatement().getCriteria(), "EndDate");
			
			boolean hasStartDate = !OperationUtils.isEmpty(startDate);
			boolean hasEndDate = !OperationUtils.isEmpty(endDate);
		
			// With neither bound given, end_date is today and start_date is one day earlier.
			if(!hasStartDate && !hasEndDate)
			{
			 
						 calendar = DateHelper.now();
						 endDate = calendar.format("yyyy-MM-dd");
						 calendar.addDays(-1);
						 startDate = calendar.format("yyyy-MM-dd");
			 
			}
			else if(hasStartDate && !hasEndDate)
			{
 
						calendar = DateHelper.parse(startDate,"yyyy-MM-dd");
						startDate = calendar.format("yyyy-MM-dd");
						calendar = DateHelper.now();
						endDate = calendar.format("yyyy-MM-dd");
 
			}
			else if(!hasStartDate && hasEndDate)
			{
 
						calendar = DateHelper.parse(endDate,"yyyy-MM-dd");
						endDate = calendar.format("yyyy-MM-dd");
						calendar.addDays(-1);
						startDate = calendar.format("yyyy-MM-dd");
 
			}
			else
			{
				
						calendar = DateHelper.parse(startDate,"yyyy-MM-dd");
						startDate = calendar.format("yyyy-MM-dd");
						calendar = DateHelper.parse(endDate,"yyyy-MM-dd");
						endDate = calendar.format("yyyy-MM-dd");		

			}
			
			// "?" starts the query string and "&" extends an existing one. "/reports/x" becomes
			// "/reports/x?start_date=...&end_date=...".
			String separator = (uri.contains("?"))? "&" : "?";
			uri = uri + separator +
					"start_date="  + startDate                 +
					"&end_date="          + endDate    ;
	
		}
		
		return uri;
	}

	// Reads the account and business ids from the connection, fetching them from the current user when missing.
	protected void resolveAccount(OperationContext operationContext, ParameterMap params) throws OperationException {

			
			accountId = ((DataConnection) operationContext.getAttribute("connection")).getProperty("_accountid");
			businessId = ((DataConnection) operationContext.getAttribute("connection")).getProperty("_businessid");
			
			// The handler's parameters are merged into the context's parameters before any request
			// is made.
			OperationUtils.mergeParameters(params, operationContext.getParameters(), false);
	
			// The users/me request runs only when either cached id is missing. Storing both ids on
			// the connection lets later calls skip it.
			if (OperationUtils.isEmpty(accountId) || OperationUtils.isEmpty(businessId)) 
			{
				
				params.put("url", "https://api.freshbooks.com/auth/api/v1/users/me");
				params.put("repeatElementXPath", "/json/response/business_memberships/business");
				params.put("requestType", "GET");
	
				// Each repeated business element becomes one result map, and only the first one
				// supplies the ids.
				ParameterMap[] results = operationContext.execute(new HttpRequestSpec(), params);
	
				accountId = results[0].get("account_id");
				businessId = results[0].get("id");
				
				((DataConnection) operationContext.getAttribute("connection")).setProperty("_accountid", accountId);
				((DataConnection) operationContext.getAttribute("connection")).setProperty("_businessid", businessId);
			}
	}
	
	
	/**
	 * Returns the other:xPath of the first repeating column, or an empty string when no column
	 * repeats.
	 */
	public String getXPath() {
		String xPath = "";
		
		for (ColumnMetadata column : columns) {
			if (column.isRepeating()) {
				xPath = column.getOther("other:xPath");
				break;
			}
		}
		return xPath;
	}

	/**
	 * Returns the element name of the first repeating column, or an empty string when none
	 * repeats.
	 */
	public String getRepeatElement() {
		String element = "";
		for (ColumnMetadata column : columns) {
			if (column.isRepeating()) {
				element = column.getElementName();
				break;
			}
		}
		return element;
	}

	/**
	 * Only columns with an "other:insert" path are written; others are left out of the body. VARCHAR
	 * and DECIMAL values are unquoted, and DATE values are normalised to yyyy-MM-dd.
	 */
	protected String buildInsertBody() throws OperationException 
	{
			JsonPayloadBuilder builder = new JsonPayloadBuilder();
			builder.setAutoFormat(false);
	
			ColumnRef columns[] = parser.getStatement().getColumns();
			ColumnRef column;
			ColumnMetadata metadata = null;
			String value;
			int type;
			String formattedValue;
			
			for (int i = 0; i < columns.length; ++i) 
			{
				column = columns[i];
				// Each statement column is looked up by name in the table metadata loaded by
				// initialize.
				metadata = MetadataRegistry.findColumn(column.getName(), this.columnSet);
				
				value = null;
	
				try 
				{
					// Values are evaluated without a row context, so only self-contained
					// expressions give a value.
					value = column.getExpression().evaluate(null);
				} 
				catch (Exception ex) {
					throw new ConnectorRuntimeException(ex);
				}
				
				type = metadata.getPayloadType();
				
				if (!OperationUtils.isEmpty(metadata.getOther("other:insert"))) 
				{
					if (type == Types.VARCHAR || type == Types.DECIMAL) 
					{
						builder.addValue(
								"/json/"
										+ request.get("entityName")
										+ "/"
										+ metadata.getOther("other:insert"),
								value, PayloadType.UNQUOTED);
					} 
					else if (type == Types.DATE) 
					{
	
						// The date is parsed in DateHelper's default format and re-written as
						// yyyy-MM-dd.
						formattedValue = DateHelper.parse(value).format("yyyy-MM-dd");
	
						builder.addValue("/json/" + request.get("entityName") + "/"
								+ metadata.getOther("other:insert"),
								formattedValue, PayloadType.UNQUOTED);
	
					} 
					else 
					{
						builder.addValue("/json/" + request.get("entityName") + "/"
								+ metadata.getOther("other:insert"),
								value, PayloadType.QUOTED);
					}
		        }
			}	
			return builder.toString();
	}



 

	 /**
	  * Writes the non-read-only, non-repeating columns under /json/<entityName>/<xPath>. Unlike
	  * buildInsertBody, auto-format is left at its default.
	  */
	 protected String buildUpdateBody() throws OperationException {
		    JsonPayloadBuilder builder = new JsonPayloadBuilder();
		    ColumnRef[] columns = parser.getStatement().getColumns();
		    ColumnRef column;
		    ColumnMetadata metadata = null;
		    String value;
		    int payloadType;
		    StringBuilder buff = new StringBuilder();
		    for (int i = 0; i < columns.length; ++i) {
		      column = columns[i];
		      metadata = MetadataRegistry.findColumn(column.getName(), columnSet);
		      // Read-only columns are only collected here; the error listing them is raised after
		      // the loop.
		      if (metadata.isReadOnly()) {
		        buff.append(metadata.getElementName() + ", ");
		      } else {
		        value = null;

		        try {
		          value = column.getExpression().evaluate(null);
		        } catch (Exception ex) {
		          throw new ConnectorRuntimeException(ex);
		        }

		        int type = metadata.getPayloadType();
		        if (!metadata.isRepeating())
		        {
		          // DECIMAL is always unquoted, whatever mapType returns.
		          payloadType = MetadataRegistry.mapType(type, PayloadType.UNQUOTED);
		          if (type == Types.DECIMAL) {
		            payloadType = PayloadType.UNQUOTED;
		          }
		          // Aggregate columns become a nested JSON object built by buildRawBody from the
		          // value.
		          if (OperationUtils.toBoolean(metadata.getOther("other:aggregate"), false)) {
		            builder.addValue("/json/" + request.get("entityName") + "/"
		                + metadata.getOther("other:xPath"), buildRawBody(value),
		                PayloadType.OBJECT);
		          } else if (type == Types.DATE) {
		            value = OperationUtils.formatDate(
		                OperationUtils.parseDate(value, OperationUtils.defaultDateFormat()), "yyyy-MM-dd");
		            builder.addValue("/json/" + request.get("entityName") + "/"
		                + metadata.getOther("other:xPath"), value, payloadType);
		          } else if (type == Types.TIME) {
		            // TIME values keep both date and time, as yyyy-MM-dd HH:mm:ss.
		            value = OperationUtils.formatDate(
		                OperationUtils.parseDate(value, OperationUtils.defaultDateFormat()), "yyyy-MM-dd HH:mm:ss");
		            builder.addValue("/json/" + request.get("entityName") + "/"
		                + metadata.getOther("other:xPath"), value, payloadType);
		          } else {
		            builder.addValue("/json/" + request.get("entityName") + "/"
		                + metadata.getOther("other:xPath"), value, payloadType);
		          }
		        }
		      }

		    }
		    if (buff.length() > 0) {
		      // Trims the trailing ", ". Read-only "id" and "created" give "id, created are
		      // read-only columns that can not be inserted."
		      buff.setLength(buff.length() - 2);
		      throw new OperationException("500", buff
		          + " are read-only columns that can not be inserted.");
		    }
		    return builder.toString();
		  }
	


	/**
	 * A value ending in "#TEMP" (any case) is read as a temp table, and each of its rows becomes
	 * /json[row]/<xPath> fields. Any other value must start with '<', '[' or '{' and is embedded
	 * as it is.
	 */
	protected String buildRawBody(String value) throws OperationException 
	{
			JsonPayloadBuilder builder = new JsonPayloadBuilder();
			// The first "#TEMP" must sit in the last five characters. "Items#Temp" has length 10
			// and index 5, so it matches.
			boolean hasTemp = (value.toUpperCase().indexOf("#TEMP") > -1) && (value.toUpperCase().indexOf("#TEMP") == (value.length() - 5));
			boolean isLiteral = ((value.indexOf('<') == 0) || (value.indexOf('[') == 0) || (value.indexOf('{') == 0));
	
			executor = connection.createExecutor();
	
			if (hasTemp) 
			{
	
				TableMetadata tableColumns = MetadataRegistry.loadTable((MetadataSource) connection,
						OperationUtils.removeText(value, "#Temp".toLowerCase(), ""));
	
				QueryResult dataTable = null;
	
				try 
				{
	
					// The value itself is run as the query text against the temp table.
					dataTable = executor.execute(new QueryContext(value));
	
				} 
				catch (Exception ex) 
				{
	
					throw new ConnectorRuntimeException(ex);
	
				}
	
				if (dataTable.size() > 0) {
					int row = 0;
					while (dataTable.next()) {
	
						for (ColumnMetadata column : tableColumns.getColumns()) {
	
							String fieldName = column.getElementName().toLowerCase();
							
							// Only columns present in the result are written; the others are left
							// out of that row.
							if(dataTable.hasValue(dataTable.columnIndex(fieldName))) {
								
								int payloadType = MetadataRegistry.mapType(column.getPayloadType(), PayloadType.UNQUOTED);
								String fieldValue = dataTable.getString(dataTable.columnIndex(fieldName));
	
								if (column.getPayloadType() == Types.DECIMAL) {
									payloadType = PayloadType.UNQUOTED;
								}
								// A null field is written as a JSON null rather than as text.
								if(fieldValue == null) {
									payloadType = PayloadType.NULL;
									fieldValue = "null";
								}
								builder.addValue("/json[" + row + "]/"
										+ column.getOther("other:xPath"), fieldValue,
										payloadType);
							}
						}
						// The array index advances once per record, so each row fills its own
						// /json[n] element.
						++row;
					}
				}
			} 
			else 
			{
	
				if (!isLiteral) 
				{
	
					throw new ConnectorRuntimeException("The value inserted for Aggregate column is not valid");
	
				}
	
				// Wrapped mode places the literal text at /json as given.
				builder.setWrapped(true);
				builder.addValue("/json", value);
			}
	
			return builder.toString();
		
	}
	/**
	 * Returns true only for SELECT, INSERT, UPDATE and DELETE, and throws when no parser is set.
	 */
	private boolean isCrudOperation() throws OperationException {
		if (parser == null) {
			throw new OperationException("", "Parser is null, cannot proceed.");
		}

		StatementType statementType = parser.getType();

		if (statementType == StatementType.SELECT || statementType == StatementType.INSERT || statementType == StatementType.UPDATE || statementType == StatementType.DELETE) {
			return true;
		} else {
			return false;
		}
	}
	
	protected void finish() throws OperationException {
		if(finished) {
			return;
		}
		
		context.setOutput("@affectedrows", "1");
    context.flush();

		finished = true;
	}
	
}
