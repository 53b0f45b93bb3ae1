/*
 * Builds and serves a fixed, in-memory catalog of FreshBooks script definitions. Each definition
 * is an XML string stored under an upper-cased file name, ending in .RSD for tables and views or
 * .RSB for operations. A static initializer builds every string once, using one reused
 * StringBuilder, and stores the strings in an inner table registered under the schema name
 * FRESHBOOKS. Callers get an instance from forName or forFreshBooks, which binds it to that inner
 * table. They then read scripts with getDefinition or hasDefinition and enumerate keys with
 * listNames. Every lookup upper-cases the requested name, so case never matters, but the extension
 * must be part of the name.
 */
package TelvaVik;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * FreshBooks Schema Definition Container Class
 */
public class FreshBooksSchemas {
	/**
	 * Registry of schema families: the outer key is an upper-cased family name and the value maps
	 * upper-cased script file names to XML text. The static initializer fills it with a single
	 * family, FRESHBOOKS. It is static, so every instance created by forName reads from this one
	 * registry. Hashtable synchronizes its individual calls, so concurrent lookups after class
	 * initialization are each atomic.
	 */
	private static Hashtable<String, Hashtable<String, String>> schemas = new Hashtable<>();
	static {
		// Inner table for the FRESHBOOKS family. It ends up with 42 entries: 34 .RSD definitions
		// for tables, views and system tables, and 8 .RSB operation scripts. No key is used twice,
		// so no put in this initializer replaces an earlier one.
		Hashtable<String, String> freshbooksschemas = new Hashtable<>();
		// The inner table is registered before any script is added. This works because the
		// registry keeps a reference to the same Hashtable object, so every later put into
		// freshbooksschemas is visible through schemas. Upper-casing the literal here gives the
		// key FRESHBOOKS, which is the key forName and isRegistered build from any spelling of the
		// name.
		schemas.put("FreshBooks".toUpperCase(), freshbooksschemas);
		// One builder is reused for every script. Each script is appended fragment by fragment and
		// stored with toString. The builder is then emptied with setLength(0) before the next
		// script starts. append adds no separator or newline, so the leading spaces inside each
		// fragment are the only whitespace between XML elements in the stored string.
		StringBuilder sb = new StringBuilder();
				// Start of the AccountsAgingReport definition. The root element declares the rsb
				// namespace, and everything appended until the next put becomes one string. The
				// column list is inside rsb:info, and the settings and the GET handler come after
				// it.
				sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		// The rsb:info element gives the view its title and description. Each attr element inside
		// it declares a column: its name, its xs:type, whether it is readonly, its key flag, and
		// the other:xPath path that locates its value in the response.
		sb.append("   <rsb:info title=\"AccountsAgingReport\" desc=\"The Account Aging Report shows details regarding overdue invoices from clients.\">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// UserId is the only column marked key="true". Together with the columns that follow, it
		// carries other:useSubRepeat="true", which ties it to the per-account entries named by the
		// SubRepeatElement# setting further down. Columns marked false, such as CurrencyCode, use
		// paths relative to the report record instead.
		sb.append("     <attr   name=\"UserId\"                          key=\"true\"   xs:type=\"string\"   readonly=\"true\"   other:xPath=\"userid\"                other:useSubRepeat=\"true\"    desc=\"Unique identifier of the client\"                                                                      />");
		sb.append("     <attr   name=\"Lname\"                                        xs:type=\"string\"   readonly=\"true\"   other:xPath=\"lname\"                 other:useSubRepeat=\"true\"    desc=\"The last name of the client\"                                                                          />");
		sb.append("     <attr   name=\"Fname\"                                        xs:type=\"string\"   readonly=\"true\"   other:xPath=\"fname\"                 other:useSubRepeat=\"true\"    desc=\"The first name of the client\"                                                                         />");
		sb.append("     <attr   name=\"Organization\"                                 xs:type=\"string\"   readonly=\"true\"   other:xPath=\"organization\"          other:useSubRepeat=\"true\"    desc=\"Organization of the client\"                                                                           />");
		sb.append("     <attr   name=\"Email\"                                        xs:type=\"string\"   readonly=\"true\"   other:xPath=\"email\"                 other:useSubRepeat=\"true\"    desc=\"Email of the client\"                                                                                  />");
		// CurrencyCode, CompanyName, DownloadToken and EndDate set other:useSubRepeat="false".
		// Their paths (currency_code, company_name, download_token, end_date) are report-level
		// fields, so every account row carries the same report-wide values.
		sb.append("     <attr   name=\"CurrencyCode\"                                 xs:type=\"string\"   readonly=\"true\"   other:xPath=\"currency_code\"         other:useSubRepeat=\"false\"   desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"CompanyName\"                                  xs:type=\"string\"   readonly=\"true\"   other:xPath=\"company_name\"          other:useSubRepeat=\"false\"   desc=\"Company Name of the client\"                                                                           />");
		sb.append("     <attr   name=\"DownloadToken\"                                xs:type=\"string\"   readonly=\"true\"   other:xPath=\"download_token\"        other:useSubRepeat=\"false\"   desc=\"The download token allows you to download the report into a csv file\"                                 />");
		sb.append("     <attr   name=\"EndDate\"                                      xs:type=\"date\"     readonly=\"true\"   other:xPath=\"end_date\"              other:useSubRepeat=\"false\"   desc=\"The ending date for the profit/loss report query\"                                                     />");
		// Each aging bucket is split into two columns from one nested object: the path 0-30/amount
		// gives the amount and 0-30/code gives the currency code. The same pattern repeats for
		// 31-60, 61-90, 91+ and total, which gives ten per-account columns.
		sb.append("     <attr   name=\"Account_0To30Interval_Amount\"                 xs:type=\"string\"   readonly=\"true\"   other:xPath=\"0-30/amount\"           other:useSubRepeat=\"true\"    desc=\"The total amount due for a particular account from all its overdue invoices in 0-30 interval.\"        />");
		sb.append("     <attr   name=\"Account_0To30Interval_Code\"                   xs:type=\"string\"   readonly=\"true\"   other:xPath=\"0-30/code\"             other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"Account_31To60Interval_Amount\"                xs:type=\"string\"   readonly=\"true\"   other:xPath=\"31-60/amount\"          other:useSubRepeat=\"true\"    desc=\"The total amount due for a particular account from all its overdue invoices in 31-60 interval.\"       />");
		sb.append("     <attr   name=\"Account_31To60Interval_Code\"                  xs:type=\"string\"   readonly=\"true\"   other:xPath=\"31-60/code\"            other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"Account_61To90Interval_Amount\"                xs:type=\"string\"   readonly=\"true\"   other:xPath=\"61-90/amount\"          other:useSubRepeat=\"true\"    desc=\"The total amount due for a particular account from all its overdue invoices in 61-90 interval.\"       />");
		sb.append("     <attr   name=\"Account_61To90Interval_Code\"                  xs:type=\"string\"   readonly=\"true\"   other:xPath=\"61-90/code\"            other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"Account_From91_Amount\"                        xs:type=\"string\"   readonly=\"true\"   other:xPath=\"91+/amount\"            other:useSubRepeat=\"true\"    desc=\"The total amount due for a particular account from all its overdue invoices for more than 90 days.\"   />");
		sb.append("     <attr   name=\"Account_From91_Code\"                          xs:type=\"string\"   readonly=\"true\"   other:xPath=\"91+/code\"              other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"AccountTotalAmount\"                           xs:type=\"string\"   readonly=\"true\"   other:xPath=\"total/amount\"          other:useSubRepeat=\"true\"    desc=\"The total amount due for a particular account from all its overdue invoices.\"                         />");
		sb.append("     <attr   name=\"AccountTotalCode\"                             xs:type=\"string\"   readonly=\"true\"   other:xPath=\"total/code\"            other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                                                           />");
		// The Totals_ columns read the same bucket structure under the report-level totals object,
		// for example totals/0-30/amount. These columns are set to other:useSubRepeat="false", so
		// they hold the grand totals rather than one account's figures.
		sb.append("     <attr   name=\"Totals_0To30Interval_Amount\"                  xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/0-30/amount\"    other:useSubRepeat=\"false\"   desc=\"The total amount due from all overdue invoices in 0-30 interval.\"                                     />");
		sb.append("     <attr   name=\"Totals_0To30Interval_Code\"                    xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/0-30/code\"      other:useSubRepeat=\"false\"   desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"Totals_31To60Interval_Amount\"                 xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/31-60/amount\"   other:useSubRepeat=\"false\"   desc=\"The total amount due from all overdue invoices in 31-60 interval\"                                     />");
		sb.append("     <attr   name=\"Totals_31To60Interval_Code\"                   xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/31-60/code\"                                  desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"Totals_61To90Interval_Amount\"                 xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/61-90/amount\"                                desc=\"The total amount due from all overdue invoices in 61-90 interval\"                                     />");
		sb.append("     <attr   name=\"Totals_61To90Interval_Code\"                   xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/61-90/code\"                                  desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"Totals_From91_Amount\"                         xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/91+/amount\"                                  desc=\"The total amount due from all overdue invoices for more than 90 interval\"                             />");
		sb.append("     <attr   name=\"Totals_From91_Code\"                           xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/91+/code\"                                    desc=\"Three letter currency code\"                                                                           />");
		sb.append("     <attr   name=\"TotalsTotalAmount\"                            xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/total/amount\"                                desc=\"The total amount due from all overdue invoices from all the intervals\"                                />");
		sb.append("     <attr   name=\"TotalsTotalCode\"                              xs:type=\"string\"   readonly=\"true\"   other:xPath=\"totals/total/code\"                                  desc=\"Three letter currency code\"                                                                           />");
		// StartDate is declared as an input, not a column, so a query can supply it as a
		// parameter. EndDate, by contrast, appears only as a readonly column taken from end_date
		// in the response.
		sb.append("     <input  name=\"StartDate\"                                                                                                                                          desc=\"The starting date for the expense report query.\"                                                      />");
		sb.append("   </rsb:info>");
		// The table name set here is AccountsAging, while the info title is AccountsAgingReport.
		// The stored key, taken from the put below, is ACCOUNTSAGINGREPORT.RSD.
		sb.append("   <rsb:set attr=\"tableName\" value=\"AccountsAging\" />");
		// SubRepeatElement# names accounts/ as the repeating list nested inside each record that
		// RepeatElement selects. Columns with other:useSubRepeat="true" refer to entries of that
		// list.
		sb.append("   <rsb:set attr=\"SubRepeatElement#\" value=\"accounts/\" />");
		// RepeatElement points at /response/result/accounts_aging, the record that holds the
		// report's accounts list and its totals.
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/accounts_aging\" />");
		// The URI has an {accountid} placeholder. A value for it must be substituted before the
		// request can be sent; nothing in this string supplies one.
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/reports/accounting/accounts_aging\" />");
		// Only a GET handler is declared, so this view has no insert, update or delete script. The
		// handler passes to freshbooksadoAlphaSelect, with output bound to the item name toout,
		// and pushes each toout item as a result.
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under an upper-case key that includes the extension. getDefinition upper-cases
		// its argument before the lookup, so a request for accountsagingreport.rsd finds this
		// entry, while a request for AccountsAgingReport without .rsd returns null.
		freshbooksschemas.put("ACCOUNTSAGINGREPORT.RSD", sb.toString());
		// Empties the builder so the next script starts from scratch. Without this reset, each
		// stored string would contain every earlier script in front of its own text.
		sb.setLength(0);
		// BillPayments definition: payments recorded against bills, exposed as a table with read,
		// insert, update and delete handlers.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <rsb:info title=\"BillPayments\" desc=\"Payments are a record of the payments made on your invoices.\">");
		sb.append("     <!-- Column definitions -->");
		// Id is the key and is readonly, so it comes only from the service response. The
		// readonly="false" columns after it form the writable set.
		sb.append("     <attr   name=\"Id\"                   xs:type=\"integer\"   readonly=\"true\"    key=\"true\"   other:xPath=\"id\"                     desc=\"The unique identifier of the payment.\"                                                                       />");
		// BillId and Amount are the only columns marked required="true" in this table. An insert
		// therefore has to supply both, while Code, PaidDate, Note and PaymentType are optional
		// writable fields.
		sb.append("     <attr   name=\"BillId\"               xs:type=\"integer\"   readonly=\"false\"                other:xPath=\"billid\"                 desc=\"The identifier of the related bill.\"                                                       required=\"true\"   />");
		sb.append("     <attr   name=\"Amount\"               xs:type=\"decimal\"   readonly=\"false\"                other:xPath=\"amount/amount\"          desc=\"Amount paid on invoice to two decimal places.\"                                             required=\"true\"   />");
		sb.append("     <attr   name=\"Code\"                 xs:type=\"string\"    readonly=\"false\"                other:xPath=\"amount/code\"            desc=\"Three-letter currency code of payment.\"                                                                      />");
		sb.append("     <attr   name=\"PaidDate\"             xs:type=\"date\"      readonly=\"false\"                other:xPath=\"paid_date\"              desc=\"Date the payment was made. (YYYY-MM-DD)\"                                                                     />");
		// MatchedWithExpense and VisState are readonly. They are read from matched_with_expense
		// and vis_state but are not among the writable columns.
		sb.append("     <attr   name=\"MatchedWithExpense\"   xs:type=\"boolean\"   readonly=\"true\"                 other:xPath=\"matched_with_expense\"   desc=\"Indicates whether or not the payment was converted from a credit on a client's account.\"                     />");
		sb.append("     <attr   name=\"Note\"                 xs:type=\"string\"    readonly=\"false\"                other:xPath=\"note\"                   desc=\"Notes on payment, often used for credit card reference number.\"                                              />");
		sb.append("     <attr   name=\"PaymentType\"          xs:type=\"string\"    readonly=\"false\"                other:xPath=\"payment_type\"           desc=\"The type of the payment: 'Check', 'Credit', 'Cash', etc. \"                                                   />");
		sb.append("     <attr   name=\"VisState\"             xs:type=\"integer\"   readonly=\"true\"                 other:xPath=\"vis_state\"              desc=\"0 for active, 1 for deleted.\"                                                                                />");
		sb.append("   </rsb:info>");
		// entityName bill_payment and listName bill_payments name the single record and the list,
		// alongside the tableName. The write handlers below share these settings with the GET
		// handler.
		sb.append("   <rsb:set attr=\"tableName\" value=\"BillPayments\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"bill_payment\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"bill_payments\" />");
		// RepeatElement /response/result/ is the same path most accounting tables in this catalog
		// use, with each record under result.
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// The list endpoint lives under accounting/account/{accountid}. The path segment repeats
		// the resource name (bill_payments/bill_payments), a pattern most accounting endpoints in
		// this catalog follow.
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/bill_payments/bill_payments\" />");
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		// The POST script marks the table as insertable and routes inserts to
		// freshbooksadoAlphaInsert. Its output is pushed the same way as the GET result.
		sb.append("   <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		// MERGE is the method used for updates and is routed to freshbooksadoAlphaUpdate. Key and
		// required flags on the columns above determine which fields identify and must accompany a
		// row.
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		// DELETE is routed to freshbooksadoAlphaDelete. With these four scripts, GET, POST, MERGE
		// and DELETE are all declared for BillPayments.
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored as BILLPAYMENTS.RSD, the text built since the last reset: the info block, the
		// settings, and the four method scripts.
		freshbooksschemas.put("BILLPAYMENTS.RSD", sb.toString());
		sb.setLength(0);
		// Bills definition. It is a full read/write table whose nested lines and payments are
		// exposed both as aggregate columns here and, for lines, as a separate child view further
		// down.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		sb.append("   <rsb:info title=\"Bills\" desc=\"A Bill is used to record a business transaction where the items and services from a Vendor have been provided to the business owner, but payment isn’t due until a later date. \">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// Id is the key and is readonly. VendorId, CurrencyCode, DueOffsetDays, IssueDate,
		// Language and LinesAggregate are marked required="true", so an insert must supply all
		// six.
		sb.append("     <attr   name=\"Id\"                      xs:type=\"integer\"    readonly=\"true\"    key=\"true\"   other:xPath=\"id\"                      desc=\"Uniquely identifies the bill associated with the business.\"                                                                                                                       />");
		sb.append("     <attr   name=\"VendorId\"                xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"vendorid\"                desc=\"Unique identifier of client.\"                                                                                                          required=\"true\"                            />");
		// Amount and AmountCode split the nested amount object into its amount and code parts.
		// Both are readonly, as are the other money pairs on this table: outstanding, paid,
		// tax_amount and total_amount.
		sb.append("     <attr   name=\"Amount\"                  xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"amount/amount\"           desc=\"Bill subtotatal amount excluding the taxes.\"                                                                                                                                      />");
		sb.append("     <attr   name=\"AmountCode\"              xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"amount/code\"             desc=\"Three-letter currency code\"                                                                                                                                                       />");
		sb.append("     <attr   name=\"AttachmentId\"            xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"attachment/id\"           desc=\"Attachment Id\"                                                                                                                                                                    />");
		sb.append("     <attr   name=\"AttachmentType\"          xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"attachment/media_type\"   desc=\"Media Type of Attachment\"                                                                                                                                                         />");
		sb.append("     <attr   name=\"AttachmentJWT\"           xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"attachment/jwt\"          desc=\"Attachment JWT\"                                                                                                                                                                   />");
		sb.append("     <attr   name=\"BillNumber\"              xs:type=\"string\"     readonly=\"false\"                other:xPath=\"bill_number\"             desc=\"Reference to vendor bill number\"                                                                                                                                                  />");
		// BillPaymentsAggregate reads the whole bill_payments array as one string value
		// (other:aggregate="true") and is readonly, so payments cannot be written through a bill
		// row.
		sb.append("     <attr   name=\"BillPaymentsAggregate\"   xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"bill_payments\"           desc=\"Bill Payments made against the bill\"                                                                                                                     other:aggregate=\"true\"   />");
		sb.append("     <attr   name=\"CreatedAt\"               xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"created_at\"              desc=\"Time the invoice was created, YYYY-MM-DD HH:MM:SS format\"                                                                                                                         />");
		sb.append("     <attr   name=\"CurrencyCode\"            xs:type=\"string\"     readonly=\"false\"                other:xPath=\"currency_code\"           desc=\"Three-letter currency code\"                                                                                                                            required=\"true\"                            />");
		sb.append("     <attr   name=\"DueDate\"                 xs:type=\"date\"       readonly=\"true\"                 other:xPath=\"due_date\"                desc=\"Date for which the bill is due for payment\"                                                                                                                                       />");
		sb.append("     <attr   name=\"DueOffsetDays\"           xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"due_offset_days\"         desc=\"Number of days from the issue date that the invoice needs to be set to due\"                                                            required=\"true\"                            />");
		sb.append("     <attr   name=\"IssueDate\"               xs:type=\"date\"       readonly=\"false\"                other:xPath=\"issue_date\"              desc=\"Date when the bill was issued by the vendor\"                                                                                           required=\"true\"                            />");
		sb.append("     <attr   name=\"Language\"                xs:type=\"string\"     readonly=\"false\"                other:xPath=\"language\"                desc=\"Two-letter language code, e.g. “en”\"                                                                                                   required=\"true\"                            />");
		// LinesAggregate maps the lines array as a single aggregate value. Unlike the payments
		// aggregate it is writable and required, so bill lines are supplied as part of the bill
		// itself on insert.
		sb.append("     <attr   name=\"LinesAggregate\"          xs:type=\"string\"     readonly=\"false\"                other:xPath=\"lines\"                   desc=\"Array of bill line items.\"                                                                                                             required=\"true\"   other:aggregate=\"true\"   />");
		sb.append("     <attr   name=\"OutstandingAmount\"       xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"outstanding/amount\"      desc=\"Outstanding/unpaid amount on the bill\"                                                                                                                                            />");
		sb.append("     <attr   name=\"OutstandingCode\"         xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"outstanding/code\"        desc=\"Three-letter currency code\"                                                                                                                                                       />");
		// OverallCategory and OverallDescription are readonly, summary values taken from the
		// response fields overall_category and overall_description.
		sb.append("     <attr   name=\"OverallCategory\"         xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"overall_category\"        desc=\"If multiple categories are selected in the bill lines, then overall_category is Split. Otherwise, it will be the selected category.\"                                              />");
		sb.append("     <attr   name=\"OverallDescription\"      xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"overall_description\"     desc=\"First non-null value of bill line descriptions\"                                                                                                                                   />");
		sb.append("     <attr   name=\"PaidAmount\"              xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"paid/amount\"             desc=\"Paid amount on the bill\"                                                                                                                                                          />");
		sb.append("     <attr   name=\"PaidCode\"                xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"paid/code\"               desc=\"Three-letter currency code\"                                                                                                                                                       />");
		sb.append("     <attr   name=\"Status\"                  xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"status\"                  desc=\"Status of the bill: “unpaid”, “overdue”, “partial”, “paid”\"                                                                                                                       />");
		sb.append("     <attr   name=\"TaxAmountAmount\"         xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"tax_amount/amount\"       desc=\"Total tax amount on the bill\"                                                                                                                                                     />");
		sb.append("     <attr   name=\"TaxAmountCode\"           xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"tax_amount/code\"         desc=\"Three-letter currency code\"                                                                                                                                                       />");
		sb.append("     <attr   name=\"TotalAmountAmount\"       xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"total_amount/amount\"     desc=\"Grand total amount on bill amount tax amount\"                                                                                                                                     />");
		sb.append("     <attr   name=\"TotalAmountCode\"         xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"total_amount/code\"       desc=\"Three-letter currency code\"                                                                                                                                                       />");
		sb.append("     <attr   name=\"UpdatedAt\"               xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"updated_at\"              desc=\"Last time the resource was updated. YYYY-MM-DD HH:MM:SS format\"                                                                                                                   />");
		sb.append("     <attr   name=\"VisState\"                xs:type=\"integer\"    readonly=\"true\"                 other:xPath=\"vis_state\"               desc=\"0 for active, 1 for deleted, 2 for archived\"                                                                                                                                      />");
		sb.append("   </rsb:info>");
		// The four settings follow the same pattern as BillPayments: tableName, entityName bill,
		// listName bills, and RepeatElement /response/result/.
		sb.append("   <rsb:set attr=\"tableName\" value=\"Bills\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"bill\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"bills\" />");
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// Same URI as the BillsLineItems view below. Both tables read from the bills list endpoint
		// and differ only in which part of each record becomes a row.
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/bills/bills\" />");
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under BILLS.RSD.
		freshbooksschemas.put("BILLS.RSD", sb.toString());
		sb.setLength(0);
		// BillsLineItems definition: a read-only view that produces one row per bill line by
		// descending into each bill's lines array.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <rsb:info title=\"BillsLineItems\" desc=\"Bill lines are used to determine the amount of a bill.\">");
		sb.append("     <!-- Column definitions -->");
		// LineId is the key. It reads id with other:useSubRepeat="true", so the value comes from
		// the line entry, not from the bill.
		sb.append("     <attr   name=\"LineId\"             xs:type=\"integer\"   other:xPath=\"id\"                    key=\"true\"   other:useSubRepeat=\"true\"    desc=\"Line Id unique to this bill.\"                                     />");
		sb.append("     <attr   name=\"CategoryId\"         xs:type=\"string\"    other:xPath=\"categoryid\"                         other:useSubRepeat=\"true\"    desc=\"Id of related expense category.\"                                  />");
		// BillId also reads the path id, but with other:useSubRepeat="false", so it takes the
		// enclosing bill's id. With two lines on bill 7, both rows get BillId 7 and each gets its
		// own LineId.
		sb.append("     <attr   name=\"BillId\"             xs:type=\"integer\"   other:xPath=\"id\"                                 other:useSubRepeat=\"false\"   desc=\"Id of related bill.\"                                              />");
		sb.append("     <attr   name=\"CategoryName\"       xs:type=\"string\"    other:xPath=\"category/category\"                  other:useSubRepeat=\"true\"    desc=\"Name of related expense category.\"                                />");
		sb.append("     <attr   name=\"ListIndex\"          xs:type=\"integer\"   other:xPath=\"list_index\"                         other:useSubRepeat=\"true\"    desc=\"Line number on the Bill\"                                          />");
		sb.append("     <attr   name=\"Description\"        xs:type=\"string\"    other:xPath=\"description\"                        other:useSubRepeat=\"true\"    desc=\"Description of line item.\"                                        />");
		// The money columns come in amount/code pairs taken from nested objects: amount,
		// total_amount, unit_cost, tax_amount1 and tax_amount2. Every one of them is marked
		// other:useSubRepeat="true", so it belongs to the line.
		sb.append("     <attr   name=\"Amount\"             xs:type=\"decimal\"   other:xPath=\"amount/amount\"                      other:useSubRepeat=\"true\"    desc=\"Amount calculated from quantity and unit_cost.\"                   />");
		sb.append("     <attr   name=\"Code\"               xs:type=\"string\"    other:xPath=\"amount/code\"                        other:useSubRepeat=\"true\"    desc=\"Three-letter currency code.\"                                      />");
		sb.append("     <attr   name=\"TotalAmount\"        xs:type=\"decimal\"   other:xPath=\"total_amount/amount\"                other:useSubRepeat=\"true\"    desc=\"Total amount calculated from quantity and unit_cost.\"             />");
		sb.append("     <attr   name=\"TotalAmountCode\"    xs:type=\"string\"    other:xPath=\"total_amount/code\"                  other:useSubRepeat=\"true\"    desc=\"Three letter currency code.\"                                      />");
		sb.append("     <attr   name=\"Quantity\"           xs:type=\"integer\"   other:xPath=\"quantity\"                           other:useSubRepeat=\"true\"    desc=\"Quantity of the line unit.\"                                       />");
		sb.append("     <attr   name=\"UnitCostAmount\"     xs:type=\"decimal\"   other:xPath=\"unit_cost/amount\"                   other:useSubRepeat=\"true\"    desc=\"unit cost amount of the line item.\"                               />");
		sb.append("     <attr   name=\"UnitCostCode\"       xs:type=\"string\"    other:xPath=\"unit_cost/code\"                     other:useSubRepeat=\"true\"    desc=\"Three-letter currency code.\"                                      />");
		sb.append("     <attr   name=\"TaxName1\"           xs:type=\"string\"    other:xPath=\"tax_name1\"                          other:useSubRepeat=\"true\"    desc=\"Name for the first tax on the bill line.\"                         />");
		sb.append("     <attr   name=\"TaxName2\"           xs:type=\"string\"    other:xPath=\"tax_name2\"                          other:useSubRepeat=\"true\"    desc=\"Name for the second tax on the bill line.\"                        />");
		sb.append("     <attr   name=\"TaxPercent1\"        xs:type=\"integer\"   other:xPath=\"tax_percent1\"                       other:useSubRepeat=\"true\"    desc=\"Percentage of first tax to 2 decimal places.\"                     />");
		sb.append("     <attr   name=\"TaxPercent2\"        xs:type=\"integer\"   other:xPath=\"tax_percent2\"                       other:useSubRepeat=\"true\"    desc=\"Percentage of second tax to 2 decimal places.\"                    />");
		sb.append("     <attr   name=\"TaxAuthorityId1\"    xs:type=\"string\"    other:xPath=\"tax_authorityid1\"                   other:useSubRepeat=\"true\"    desc=\"Tax Authority 1.\"                                                 />");
		sb.append("     <attr   name=\"TaxAuthorityId2\"    xs:type=\"string\"    other:xPath=\"tax_authorityid2\"                   other:useSubRepeat=\"true\"    desc=\"Tax Authority 2.\"                                                 />");
		sb.append("     <attr   name=\"TaxAmount1Amount\"   xs:type=\"decimal\"   other:xPath=\"tax_amount1/amount\"                 other:useSubRepeat=\"true\"    desc=\"First tax amount, in percentage. (up to three decimal places)\"    />");
		sb.append("     <attr   name=\"TaxAmount1Code\"     xs:type=\"string\"    other:xPath=\"tax_amount1/code\"                   other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                       />");
		sb.append("     <attr   name=\"TaxAmount2Amount\"   xs:type=\"decimal\"   other:xPath=\"tax_amount2/amount\"                 other:useSubRepeat=\"true\"    desc=\"Second tax amount, in percentage. (up to three decimal places)\"   />");
		sb.append("     <attr   name=\"TaxAmount2Code\"     xs:type=\"string\"    other:xPath=\"tax_amount2/code\"                   other:useSubRepeat=\"true\"    desc=\"Three letter currency code\"                                       />");
		sb.append("   </rsb:info>");
		sb.append("   <rsb:set attr=\"tableName\" value=\"BillsLineItems\" />");
		// entityName and listName are copied from Bills (bill and bills). tableName and the added
		// SubRepeatElement are what distinguish this view.
		sb.append("   <rsb:set attr=\"entityName\" value=\"bill\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"bills\" />");
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// SubRepeatElement lines/ names the nested array that supplies one row per entry. Columns
		// flagged other:useSubRepeat read from that entry.
		sb.append("   <rsb:set attr=\"SubRepeatElement\" value=\"lines/\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/bills/bills\" />");
		// Only GET is declared, so line items are changed through the LinesAggregate column of
		// Bills rather than through this view.
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under BILLSLINEITEMS.RSD.
		freshbooksschemas.put("BILLSLINEITEMS.RSD", sb.toString());
		sb.setLength(0);
		// BillVendors definition: a read/write vendor table with address, contact, balance and
		// tax-default fields.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		sb.append("   <rsb:info title=\"BillVendors\" desc=\"A Vendor will work with your business to provide goods or services with a Bill to be paid at a later date.\">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// VendorId is the key and is readonly. VendorName is the only column marked
		// required="true" in this table.
		sb.append("     <attr   name=\"VendorId\"                   xs:type=\"integer\"    readonly=\"true\"    key=\"true\"   other:xPath=\"vendorid\"                     desc=\"Unique identifier for vendor\"                                                                    />");
		sb.append("     <attr   name=\"AccountNumber\"              xs:type=\"string\"     readonly=\"false\"                other:xPath=\"account_number\"               desc=\"Account number of the vendor\"                                                                    />");
		sb.append("     <attr   name=\"City\"                       xs:type=\"string\"     readonly=\"false\"                other:xPath=\"city\"                         desc=\"City of vendor\"                                                                                  />");
		sb.append("     <attr   name=\"Country\"                    xs:type=\"string\"     readonly=\"false\"                other:xPath=\"country\"                      desc=\"Country of vendor\"                                                                               />");
		sb.append("     <attr   name=\"CreatedAt\"                  xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"created_at\"                   desc=\"The vendor was created, YYYY-MM-DD HH:MM:SS format\"                                              />");
		sb.append("     <attr   name=\"CurrencyCode\"               xs:type=\"string\"     readonly=\"false\"                other:xPath=\"currency_code\"                desc=\"Default three-letter currency code for vendor\"                                                   />");
		sb.append("     <attr   name=\"Is1099\"                     xs:type=\"boolean\"    readonly=\"false\"                other:xPath=\"is_1099\"                      desc=\"Set true if vendor is a 1099 contractor\"                                                         />");
		sb.append("     <attr   name=\"Language\"                   xs:type=\"string\"     readonly=\"false\"                other:xPath=\"language\"                     desc=\"Two-letter language code, e.g. “en”\"                                                             />");
		sb.append("     <attr   name=\"Note\"                       xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"note\"                         desc=\"Note\"                                                                                            />");
		// The outstanding and overdue balances are readonly amount/code pairs read from
		// outstanding_balance and overdue_balance.
		sb.append("     <attr   name=\"OutstandingBalanceAmount\"   xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"outstanding_balance/amount\"   desc=\"The outstanding amount to be paid to the Vendor\"                                                 />");
		sb.append("     <attr   name=\"OutstandingBalanceCode\"     xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"outstanding_balance/code\"     desc=\"Three-letter currency code\"                                                                      />");
		sb.append("     <attr   name=\"OverdueBalanceAmount\"       xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"overdue_balance/amount\"       desc=\"Overdue amount to be paid to the Vendor\"                                                         />");
		sb.append("     <attr   name=\"OverdueBalanceCode\"         xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"overdue_balance/code\"         desc=\"Three-letter currency code\"                                                                      />");
		sb.append("     <attr   name=\"Phone\"                      xs:type=\"string\"     readonly=\"false\"                other:xPath=\"phone\"                        desc=\"Phone number\"                                                                                    />");
		sb.append("     <attr   name=\"PostalCode\"                 xs:type=\"string\"     readonly=\"false\"                other:xPath=\"postal_code\"                  desc=\"Postal code\"                                                                                     />");
		sb.append("     <attr   name=\"PrimaryContactEmail\"        xs:type=\"string\"     readonly=\"false\"                other:xPath=\"primary_contact_email\"        desc=\"Vendor primary email\"                                                                            />");
		sb.append("     <attr   name=\"PrimaryContactFirstName\"    xs:type=\"string\"     readonly=\"false\"                other:xPath=\"primary_contact_first_name\"   desc=\"Vendor primary first name\"                                                                       />");
		sb.append("     <attr   name=\"PrimaryContactLastName\"     xs:type=\"string\"     readonly=\"false\"                other:xPath=\"primary_contact_last_name\"    desc=\"Vendor primary last name\"                                                                        />");
		sb.append("     <attr   name=\"Province\"                   xs:type=\"string\"     readonly=\"false\"                other:xPath=\"province\"                     desc=\"Province\"                                                                                        />");
		sb.append("     <attr   name=\"Street\"                     xs:type=\"string\"     readonly=\"false\"                other:xPath=\"street\"                       desc=\"Street address\"                                                                                  />");
		sb.append("     <attr   name=\"Street2\"                    xs:type=\"string\"     readonly=\"false\"                other:xPath=\"street2\"                      desc=\"Street address 2nd part\"                                                                         />");
		// TaxDefaultsAggregate maps the tax_defaults array as a writable aggregate value. The
		// BillVendorsTaxDefaults view below reads the same array as separate rows.
		sb.append("     <attr   name=\"TaxDefaultsAggregate\"       xs:type=\"string\"     readonly=\"false\"                other:xPath=\"tax_defaults\"                 desc=\"Tax Defaults Aggregate\"                               other:aggregate=\"true\"                     />");
		sb.append("     <attr   name=\"UpdatedAt\"                  xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"updated_at\"                   desc=\"Time of last modification to resource\"                                                           />");
		sb.append("     <attr   name=\"VendorName\"                 xs:type=\"string\"     readonly=\"false\"                other:xPath=\"vendor_name\"                  desc=\"Vendor Name\"                                                                   required=\"true\"   />");
		sb.append("     <attr   name=\"VisState\"                   xs:type=\"integer\"    readonly=\"true\"                 other:xPath=\"vis_state\"                    desc=\"Visibility state, possible values are 0, 1, 2\"                                                   />");
		sb.append("     <attr   name=\"Website\"                    xs:type=\"string\"     readonly=\"false\"                other:xPath=\"website\"                      desc=\"Vendor website address\"                                                                          />");
		sb.append("   </rsb:info>");
		// Settings follow the accounting-table pattern, with entityName bill_vendor and listName
		// bill_vendors.
		sb.append("   <rsb:set attr=\"tableName\" value=\"BillVendors\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"bill_vendor\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"bill_vendors\" />");
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/bill_vendors/bill_vendors\" />");
		// All four method scripts are declared, routed to the same select, insert, update and
		// delete operations as the other writable tables.
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under BILLVENDORS.RSD.
		freshbooksschemas.put("BILLVENDORS.RSD", sb.toString());
		sb.setLength(0);
		// BillVendorsTaxDefaults definition: a read-only view producing one row per entry of each
		// vendor's tax_defaults array.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <rsb:info title=\"BillVendorsTaxDefaults\" desc=\"FreshBooks allows you to store your previously used taxes to re-apply conveniently.\">");
		sb.append("     <!-- Column definitions -->");
		// Two columns, TaxId and VendorId, are marked key="true", so a row is identified by the
		// pair rather than by a single column. Every column reads from the sub-repeat entry.
		sb.append("     <attr   name=\"TaxId\"            xs:type=\"integer\"    other:xPath=\"taxid\"                  key=\"true\"   other:useSubRepeat=\"true\"     desc=\"The unique identifier of the tax.\"                                                />");
		sb.append("     <attr   name=\"VendorId\"         xs:type=\"integer\"    other:xPath=\"vendorid\"               key=\"true\"   other:useSubRepeat=\"true\"     desc=\"The unique identifier of the vendor.\"                                                />");
		// SystemTaxId, Amount, Name and TaxAuthorityId hold tax details as read from each
		// tax_defaults entry.
		sb.append("     <attr   name=\"SystemTaxId\"      xs:type=\"integer\"    other:xPath=\"system_taxid\"                        other:useSubRepeat=\"true\"     desc=\"Tax id in your FreshBooks business.\"                      />");
		sb.append("     <attr   name=\"Amount\"           xs:type=\"string\"     other:xPath=\"amount\"                              other:useSubRepeat=\"true\"     desc=\"Populated from related system tax\"                         />");
		sb.append("     <attr   name=\"Enabled\"          xs:type=\"boolean\"    other:xPath=\"enabled\"                             other:useSubRepeat=\"true\"     desc=\"If the tax is enabled for the vendor or not.\"   />");
		sb.append("     <attr   name=\"Name\"             xs:type=\"string\"     other:xPath=\"name\"                                other:useSubRepeat=\"true\"     desc=\"Populated from related system tax\"                                                   />");
		sb.append("     <attr   name=\"TaxAuthorityId\"   xs:type=\"string\"     other:xPath=\"tax_authorityid\"                     other:useSubRepeat=\"true\"     desc=\"Custom identifier for tax tax authority.\"                           />");
		sb.append("     <attr   name=\"UpdatedAt\"        xs:type=\"datetime\"   other:xPath=\"updated_at\"                          other:useSubRepeat=\"true\"     desc=\"Time the resource was updated, YYYY-MM-DD HH:MM:SS format\"                />");
		sb.append("     <attr   name=\"CreatedAt\"        xs:type=\"datetime\"   other:xPath=\"created_at\"                          other:useSubRepeat=\"true\"     desc=\"Time the resource was created, YYYY-MM-DD HH:MM:SS format\"                />");
		sb.append("   </rsb:info>");
		sb.append("   <rsb:set attr=\"tableName\" value=\"BillVendorsTaxDefaults\" />");
		// entityName and listName are copied from BillVendors, and the URI below is the same
		// vendor endpoint. Only tableName and SubRepeatElement differ.
		sb.append("   <rsb:set attr=\"entityName\" value=\"bill_vendor\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"bill_vendors\" />");
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// SubRepeatElement tax_defaults/ makes each tax default entry its own row.
		sb.append("   <rsb:set attr=\"SubRepeatElement\" value=\"tax_defaults/\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/bill_vendors/bill_vendors\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under BILLVENDORSTAXDEFAULTS.RSD.
		freshbooksschemas.put("BILLVENDORSTAXDEFAULTS.RSD", sb.toString());
		sb.setLength(0);
		// Clients definition: a read/write table of invoice recipients with contact,
		// billing-address and shipping-address fields.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Clients\"                                                                                                desc=\"A client in the new FreshBooks is a resource representing an entity you send invoices to.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key. Only a few columns set readonly="true" (Id, AccountingSystemId,
		// DirectLinkToken, Level, StatementToken, Subdomain). The remaining columns set no
		// readonly attribute, and no column here sets required.
		sb.append("  <attr  name=\"Id\"                        xs:type=\"integer\"     other:xPath=\"id\"    readonly=\"true\"     key=\"true\"         desc=\"The unique identifier of a client.\"/>");
		sb.append("  <attr  name=\"AccountingSystemId\"        xs:type=\"string\"      other:xPath=\"accounting_systemid\"         readonly=\"true\"  desc=\"The unique identifier of the accounting system.\"/>");
		sb.append("  <attr  name=\"AllowLateNotifications\"    xs:type=\"boolean\"     other:xPath=\"allow_late_notifications\"                     desc=\"Indicates whether client is allowed late notifications. (deprecated)\"/>");
		sb.append("  <attr  name=\"AllowLateFees\"             xs:type=\"boolean\"     other:xPath=\"allow_late_fees\"                              desc=\"Indicates whether client is allowed late fees. (deprecated)\"/>");
		sb.append("  <attr  name=\"BusinessPhone\"             xs:type=\"string\"      other:xPath=\"bus_phone\"                                    desc=\"The business phone number of the client.\"/>");
		sb.append("  <attr  name=\"CompanyIndustry\"           xs:type=\"string\"      other:xPath=\"company_industry\"                             desc=\"Description of the industry the client is in.\"/>");
		sb.append("  <attr  name=\"CompanySize\"               xs:type=\"string\"      other:xPath=\"company_size\"                                 desc=\"Size of client's company.\"/>");
		sb.append("  <attr  name=\"CurrencyCode\"              xs:type=\"string\"      other:xPath=\"currency_code\"                                desc=\"3-letter shortcode for client's preferred currency.\"/>");
		sb.append("  <attr  name=\"DirectLinkToken\"           xs:type=\"string\"      other:xPath=\"direct_link_token\"           readonly=\"true\"  desc=\"(deprecated)\"/>");
		sb.append("  <attr  name=\"Email\"                     xs:type=\"string\"      other:xPath=\"email\"                                        desc=\"The email of the client.\"/>");
		sb.append("  <attr  name=\"Fax\"                       xs:type=\"string\"      other:xPath=\"fax\"                                          desc=\"The fax number of the client.\"/>");
		// The response uses short field names, which are mapped to descriptive column names: fname
		// to FirstName, lname to LastName, bus_phone to BusinessPhone, and mob_phone to
		// MobilePhone.
		sb.append("  <attr  name=\"FirstName\"                 xs:type=\"string\"      other:xPath=\"fname\"                                        desc=\"The first name of the client.\"/>");
		sb.append("  <attr  name=\"HomePhone\"                 xs:type=\"string\"      other:xPath=\"home_phone\"                                   desc=\"The home phone number of the client.\"/>");
		sb.append("  <attr  name=\"Language\"                  xs:type=\"string\"      other:xPath=\"language\"                                     desc=\"Shortcode indicating user language.\"/>");
		sb.append("  <attr  name=\"LastActivity\"              xs:type=\"datetime\"    other:xPath=\"last_activity\"                                desc=\"Time of last client activity.\"/>");
		sb.append("  <attr  name=\"LastLogin\"                 xs:type=\"string\"      other:xPath=\"last_login\"                                   desc=\"Client's last login time.\"/>");
		sb.append("  <attr  name=\"Level\"                     xs:type=\"integer\"     other:xPath=\"level\"                       readonly=\"true\"  desc=\"Indication of access level on system. (deprecated)\"/>");
		sb.append("  <attr  name=\"LastName\"                  xs:type=\"string\"      other:xPath=\"lname\"                                        desc=\"The last name of the client.\"/>");
		sb.append("  <attr  name=\"MobilePhone\"               xs:type=\"string\"      other:xPath=\"mob_phone\"                                    desc=\"The mobile phone number of the client.\"/>");
		sb.append("  <attr  name=\"Note\"                      xs:type=\"string\"      other:xPath=\"note\"                                         desc=\"Notes kept by administrator about client.\"/>");
		sb.append("  <attr  name=\"Notified\"                  xs:type=\"boolean\"     other:xPath=\"notified\"                                     desc=\"(deprecated)\"/>");
		sb.append("  <attr  name=\"NumLogins\"                 xs:type=\"integer\"     other:xPath=\"num_logins\"                                   desc=\"Number of client logins.\"/>");
		sb.append("  <attr  name=\"Organization\"              xs:type=\"string\"      other:xPath=\"organization\"                                 desc=\"Name for client's business.\"/>");
		// Billing address columns read the p_ prefixed fields (p_city, p_code, p_country,
		// p_province, p_street, p_street2), and the shipping columns further down read the s_
		// prefixed ones.
		sb.append("  <attr  name=\"BillingCity\"               xs:type=\"string\"      other:xPath=\"p_city\"                                       desc=\"Client's billing city.\"/>");
		sb.append("  <attr  name=\"BillingPostalCode\"         xs:type=\"string\"      other:xPath=\"p_code\"                                       desc=\"Client's billing postal code.\"/>");
		sb.append("  <attr  name=\"BillingCountry\"            xs:type=\"string\"      other:xPath=\"p_country\"                                    desc=\"Client's billing country.\"/>");
		sb.append("  <attr  name=\"BillingProvince\"           xs:type=\"string\"      other:xPath=\"p_province\"                                   desc=\"Client's billing province.\"/>");
		sb.append("  <attr  name=\"BillingStreetAddress\"      xs:type=\"string\"      other:xPath=\"p_street\"                                     desc=\"Client's billing street address.\"/>");
		sb.append("  <attr  name=\"BillingStreetAddress2\"     xs:type=\"string\"      other:xPath=\"p_street2\"                                    desc=\"Second line of client's billing street address.\"/>");
		sb.append("  <attr  name=\"PrefEmail\"                 xs:type=\"boolean\"     other:xPath=\"pref_email\"                                   desc=\"Boolean value indicating whether they prefer email over ground mail.\"/>");
		sb.append("  <attr  name=\"PrefGmail\"                 xs:type=\"boolean\"     other:xPath=\"pref_gmail\"                                   desc=\"Boolean value indicating whether they prefer ground mail over email.\"/>");
		sb.append("  <attr  name=\"ShippingCity\"              xs:type=\"string\"      other:xPath=\"s_city\"                                       desc=\"Client's shipping city.\"/>");
		sb.append("  <attr  name=\"ShippingCode\"              xs:type=\"string\"      other:xPath=\"s_code\"                                       desc=\"Client's shipping postal code.\"/>");
		sb.append("  <attr  name=\"ShippingCountry\"           xs:type=\"string\"      other:xPath=\"s_country\"                                    desc=\"Client's shipping country.\"/>");
		sb.append("  <attr  name=\"ShippingProvince\"          xs:type=\"string\"      other:xPath=\"s_province\"                                   desc=\"Client's shipping province.\"/>");
		sb.append("  <attr  name=\"ShippingStreetAddress\"     xs:type=\"string\"      other:xPath=\"s_street\"                                     desc=\"Client's shipping street address.\"/>");
		sb.append("  <attr  name=\"ShippingStreetAddress2\"    xs:type=\"string\"      other:xPath=\"s_street2\"                                    desc=\"Second line of client's shipping street address.\"/>");
		sb.append("  <attr  name=\"SignupDate\"                xs:type=\"datetime\"    other:xPath=\"signup_date\"                                  desc=\"Time of user signup.\"/>");
		sb.append("  <attr  name=\"StatementToken\"            xs:type=\"string\"      other:xPath=\"statement_token\"       readonly=\"true\"        desc=\"(deprecated)\"/>");
		sb.append("  <attr  name=\"Subdomain\"                 xs:type=\"string\"      other:xPath=\"subdomain\"             readonly=\"true\"        desc=\"Client subdomain name. (deprecated)\"/>");
		sb.append("  <attr  name=\"Updated\"                   xs:type=\"datetime\"    other:xPath=\"updated\"                                      desc=\"Time of last modification to resource.\"/>");
		sb.append("  <attr  name=\"Username\"                  xs:type=\"string\"      other:xPath=\"username\"                                     desc=\"Username used by client to log in.\"/>");
		sb.append("  <attr  name=\"VatName\"                   xs:type=\"string\"      other:xPath=\"vat_name\"                                     desc=\"Value Added Tax name.\"/>");
		sb.append("  <attr  name=\"VatNumber\"                 xs:type=\"integer\"     other:xPath=\"vat_number\"                                   desc=\"Value Added Tax number.\"/>");
		sb.append("  <attr  name=\"VisState\"                  xs:type=\"integer\"     other:xPath=\"vis_state\"                                    desc=\"Visibility state of the client - values can be active, deleted, or archived.\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName client and listName clients. The fragments here line attributes
		// up with extra spaces, which become part of the stored string because append adds nothing
		// between fragments.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Clients\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"client\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"clients\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// The clients endpoint sits under users/clients rather than repeating the resource name.
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/users/clients\" />");
		// Read, insert, update and delete are all declared, routed to the same four operations as
		// the other writable accounting tables.
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under CLIENTS.RSD.
		freshbooksschemas.put("CLIENTS.RSD", sb.toString());
		sb.setLength(0);
		// Estimates definition: a read/write table of estimates, whose lines are carried as an
		// aggregate column and also exposed by EstimatesLineItems.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Estimates\"                                                                                                 desc=\"Estimates in FreshBooks provides Owners and Clients a way to agree and negotiate on the price and scope of work before it commences.\">");
		sb.append("    <!-- Column definitions -->");
		// The key column Id reads estimateid, not id, so the field the key comes from is specific
		// to this resource.
		sb.append("    <attr  name=\"Id\"                          xs:type=\"integer\"     other:xPath=\"estimateid\"               readonly=\"true\"    desc=\"The unique identifier of an estimate.\"    key=\"true\"/>");
		// The columns from AccountingSystemId through ReplyStatus are readonly="true";
		// EstimateNumber and later columns are readonly="false". The readonly block includes
		// amounts, discount totals, status fields, ownership and timestamps.
		sb.append("    <attr  name=\"AccountingSystemId\"          xs:type=\"string\"      other:xPath=\"accounting_systemid\"      readonly=\"true\"    desc=\"The unique identifier for the system.\"/>");
		sb.append("    <attr  name=\"UIStatus\"                    xs:type=\"string\"      other:xPath=\"ui_status\"                readonly=\"true\"    desc=\"Estimate UI status\"/>");
		sb.append("    <attr  name=\"Status\"                      xs:type=\"string\"      other:xPath=\"status\"                   readonly=\"true\"    desc=\"Estimate status\"/>");
		sb.append("    <attr  name=\"Accepted\"                    xs:type=\"boolean\"     other:xPath=\"accepted\"                 readonly=\"true\"    desc=\"Indicates whether estimate has been accepted.\"/>");
		sb.append("    <attr  name=\"Amount\"                      xs:type=\"deicmal\"     other:xPath=\"amount/amount\"            readonly=\"true\"    desc=\"Total amount of estimate, to two decimal places.\"/>");
		sb.append("    <attr  name=\"AmountCode\"                  xs:type=\"string\"      other:xPath=\"amount/code\"              readonly=\"true\"    desc=\"Three letter currency code associated with the amount.\"/>");
		sb.append("    <attr  name=\"DiscountTotalAmount\"         xs:type=\"decimal\"     other:xPath=\"discount_total/amount\"    readonly=\"true\"    desc=\"Amount of discount, to two decimal places.\"/>");
		sb.append("    <attr  name=\"DiscountTotalCode\"           xs:type=\"string\"      other:xPath=\"discount_total/code\"      readonly=\"true\"    desc=\"Three letter currency code associated with the discount.\"/>");
		sb.append("    <attr  name=\"Description\"                 xs:type=\"string\"      other:xPath=\"description\"              readonly=\"true\"    desc=\"Description of first line of estimate.\"/>");
		sb.append("    <attr  name=\"CurrentOrganization\"         xs:type=\"string\"      other:xPath=\"current_organization\"     readonly=\"true\"    desc=\"Name of organization being estimated.\"/>");
		sb.append("    <attr  name=\"Invoiced\"                    xs:type=\"string\"      other:xPath=\"invoiced\"                 readonly=\"true\"    desc=\"Indicator of whether this estimate has been converted to an invoice that was sent.\"/>");
		sb.append("    <attr  name=\"OwnerId\"                     xs:type=\"integer\"     other:xPath=\"ownerid\"                  readonly=\"true\"    desc=\"Identifier of the creator of the estimate. (writable on create only)\"/>");
		sb.append("    <attr  name=\"SentId\"                      xs:type=\"integer\"     other:xPath=\"sentid\"                   readonly=\"true\"    desc=\"Identifier of user who sent the estimate, typically 1 for admin. (writable on create only)\"/>");
		sb.append("    <attr  name=\"CreatedAt\"                   xs:type=\"datetime\"    other:xPath=\"created_at\"               readonly=\"true\"    desc=\"The time the estimate was created. (writable on create only)\"/>");
		sb.append("    <attr  name=\"Updated\"                     xs:type=\"datetime\"    other:xPath=\"updated\"                  readonly=\"true\"    desc=\"The time the estimate was last updated. (writable on create only)\"/>");
		sb.append("    <attr  name=\"DisplayStatus\"               xs:type=\"string\"      other:xPath=\"display_status\"           readonly=\"true\"    desc=\"Description of status shown in FreshBooks UI. Either draft, sent, or viewed. (writable on create only)\"/>");
		sb.append("    <attr  name=\"ReplyStatus\"                 xs:type=\"string\"      other:xPath=\"reply_status\"             readonly=\"true\"    desc=\"Description of status shown in Classic FreshBooks UI. Either replied or resolved. (deprecated)\"/>");
		// EstimateNumber begins the writable set, which covers the customer, dates, discount,
		// currency, terms, notes and address fields.
		sb.append("    <attr  name=\"EstimateNumber\"              xs:type=\"string\"      other:xPath=\"estimate_number\"          readonly=\"false\"   desc=\"User-specified and visible estimate Id.\"/>");
		sb.append("    <attr  name=\"CustomerId\"                  xs:type=\"integer\"     other:xPath=\"customerid\"               readonly=\"false\"   desc=\"Unique identifier of client.\"/>");
		sb.append("    <attr  name=\"CreateDate\"                  xs:type=\"date\"        other:xPath=\"create_date\"              readonly=\"false\"   desc=\"The date the estimate was created.\"/>");
		sb.append("    <attr  name=\"DiscountValue\"               xs:type=\"decimal\"     other:xPath=\"discount_value\"           readonly=\"false\"   desc=\"Decimal-string amount of discount.\"/>");
		sb.append("    <attr  name=\"PONumber\"                    xs:type=\"string\"      other:xPath=\"po_number\"                readonly=\"false\"   desc=\"Post Office box number for address on estimate.\"/>");
		sb.append("    <attr  name=\"Template\"                    xs:type=\"string\"      other:xPath=\"template\"                 readonly=\"false\"   desc=\"Choice of rendering style. (internal, deprecated)\"/>");
		sb.append("    <attr  name=\"CurrencyCode\"                xs:type=\"string\"      other:xPath=\"currency_code\"            readonly=\"false\"   desc=\"Three-letter currency code for estimate.\"/>");
		sb.append("    <attr  name=\"Language\"                    xs:type=\"string\"      other:xPath=\"language\"                 readonly=\"false\"   desc=\"Two-letter language code.\"/>");
		sb.append("    <attr  name=\"Terms\"                       xs:type=\"string\"      other:xPath=\"terms\"                    readonly=\"false\"   desc=\"Terms listed on estimate.\"/>");
		sb.append("    <attr  name=\"Notes\"                       xs:type=\"string\"      other:xPath=\"notes\"                    readonly=\"false\"   desc=\"Notes listed on estimate.\"/>");
		sb.append("    <attr  name=\"Address\"                     xs:type=\"string\"      other:xPath=\"address\"                  readonly=\"false\"   desc=\"First line of address listed on estimate.\"/>");
		sb.append("    <attr  name=\"ExtArchive\"                  xs:type=\"integer\"     other:xPath=\"ext_archive\"              readonly=\"false\"   desc=\"0 or 1 indicating whether estimate is archived or not. (deprecated)\"/>");
		sb.append("    <attr  name=\"VisState\"                    xs:type=\"integer\"     other:xPath=\"vis_state\"                readonly=\"false\"   desc=\"0 indicates active, 1 indicates deleted.\"/>");
		sb.append("    <attr  name=\"Street\"                      xs:type=\"string\"      other:xPath=\"street\"                   readonly=\"false\"   desc=\"Street for address on estimate.\"/>");
		sb.append("    <attr  name=\"Street2\"                     xs:type=\"string\"      other:xPath=\"street2\"                  readonly=\"false\"   desc=\"Second line of address on estimate.\"/>");
		sb.append("    <attr  name=\"City\"                        xs:type=\"string\"      other:xPath=\"city\"                     readonly=\"false\"   desc=\"City of address on estimate.\"/>");
		sb.append("    <attr  name=\"Province\"                    xs:type=\"string\"      other:xPath=\"province\"                 readonly=\"false\"   desc=\"Province of address on estimate.\"/>");
		sb.append("    <attr  name=\"Country\"                     xs:type=\"string\"      other:xPath=\"country\"                  readonly=\"false\"   desc=\"Country of address on estimate.\"/>");
		sb.append("    <attr  name=\"Organization\"                xs:type=\"string\"      other:xPath=\"organization\"             readonly=\"false\"   desc=\"Name of organization being estimated.\"/>");
		sb.append("    <attr  name=\"FirstName\"                   xs:type=\"string\"      other:xPath=\"fname\"                    readonly=\"false\"   desc=\"First name of client on estimate.\"/>");
		sb.append("    <attr  name=\"LastName\"                    xs:type=\"string\"      other:xPath=\"lname\"                    readonly=\"false\"   desc=\"Last name of client being estimated.\"/>");
		sb.append("    <attr  name=\"VatName\"                     xs:type=\"string\"      other:xPath=\"vat_name\"                 readonly=\"false\"   desc=\"Value Added Tax name if provided.\"/>");
		sb.append("    <attr  name=\"VatNumber\"                   xs:type=\"string\"      other:xPath=\"vat_number\"               readonly=\"false\"   desc=\"Value Added Tax number if provided.\"/>");
		// LinesAggregate is writable and carries the lines array as one aggregate value. No column
		// in this table is marked required.
		sb.append("    <attr  name=\"LinesAggregate\"              xs:type=\"string\"      other:xPath=\"lines\"                    readonly=\"false\"   desc=\"An aggregate of lines associated with an estimate.  See the help for the Estimates table for more information on inserting and updating to this field.\"    other:aggregate=\"true\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName estimate and listName estimates, with the usual result path.
		sb.append("  <rsb:set attr=\"tableName\"         value=\"Estimates\"/>");
		sb.append("  <rsb:set attr=\"entityName\"        value=\"estimate\"/>");
		sb.append("  <rsb:set attr=\"listName\"          value=\"estimates\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/estimates/estimates\" />");
		// All four method scripts are declared for Estimates.
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("    </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under ESTIMATES.RSD.
		freshbooksschemas.put("ESTIMATES.RSD", sb.toString());
		sb.setLength(0);
		// EstimatesLineItems definition: a read-only view producing one row per entry of each
		// estimate's lines array.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"EstimatesLineItems\"    desc=\"Estimate lines are used to determine the amount of an estimate.\">");
		sb.append("    <!-- Column definitions -->");
		// LineId reads taskno, and no column in this view is marked key="true".
		sb.append("    <attr  name=\"LineId\"           xs:type=\"string\"    other:xPath=\"taskno\"             other:useSubRepeat=\"true\"     desc=\"Line Id unique to this estimate.\" />");
		// EstimateId reads the path id with other:useSubRepeat="true", so it is resolved within
		// each line entry. BillsLineItems, by contrast, takes its parent id from the enclosing
		// record.
		sb.append("    <attr  name=\"EstimateId\"       xs:type=\"integer\"   other:xPath=\"id\"                 other:useSubRepeat=\"true\"     desc=\"Id of the line's estimate.\" />");
		sb.append("    <attr  name=\"CompoundedTax\"    xs:type=\"string\"    other:xPath=\"compounded_tax\"     other:useSubRepeat=\"true\"     desc=\"\" />");
		sb.append("    <attr  name=\"Description\"      xs:type=\"string\"    other:xPath=\"description\"        other:useSubRepeat=\"true\"     desc=\"Description for the estimate line item.\" />");
		sb.append("    <attr  name=\"Amount\"           xs:type=\"decimal\"   other:xPath=\"amount/amount\"      other:useSubRepeat=\"true\"     desc=\"Amount of estimate line item account, to two decimal places.\" />");
		sb.append("    <attr  name=\"Code\"             xs:type=\"string\"    other:xPath=\"amount/code\"        other:useSubRepeat=\"true\"     desc=\"Three-letter currency code.\" />");
		sb.append("    <attr  name=\"Name\"             xs:type=\"string\"    other:xPath=\"name\"               other:useSubRepeat=\"true\"     desc=\"Name for the estimate line item.\" />");
		sb.append("    <attr  name=\"Quantity\"         xs:type=\"string\"    other:xPath=\"qty\"                other:useSubRepeat=\"true\"     desc=\"Quantity of the estimate line item, to be multiplied against unit cost.\" />");
		sb.append("    <attr  name=\"UnitCostAmount\"   xs:type=\"decimal\"   other:xPath=\"unit_cost/amount\"   other:useSubRepeat=\"true\"     desc=\"Unit cost of the line item.\" />");
		sb.append("    <attr  name=\"UnitCostCode\"     xs:type=\"string\"    other:xPath=\"unit_cost/code\"     other:useSubRepeat=\"true\"     desc=\"Three-letter currency code.\" />");
		// Tax columns read camelCase fields (taxName1, taxAmount1, taxNumber1, and the matching
		// set for the second tax), not the snake_case fields used by the bill lines.
		sb.append("    <attr  name=\"TaxName1\"         xs:type=\"string\"    other:xPath=\"taxName1\"           other:useSubRepeat=\"true\"     desc=\"Name for the first tax on the estimate line.\" />");
		sb.append("    <attr  name=\"TaxAmount1\"       xs:type=\"decimal\"   other:xPath=\"taxAmount1\"         other:useSubRepeat=\"true\"     desc=\"First tax amount, in percentage. (up to three decimal places)\" />");
		sb.append("    <attr  name=\"TaxNumber1\"       xs:type=\"string\"    other:xPath=\"taxNumber1\"         other:useSubRepeat=\"true\"     desc=\"\" />");
		sb.append("    <attr  name=\"TaxName2\"         xs:type=\"string\"    other:xPath=\"taxName2\"           other:useSubRepeat=\"true\"     desc=\"Name for the second tax on the estimate line.\" />");
		sb.append("    <attr  name=\"TaxAmount2\"       xs:type=\"decimal\"   other:xPath=\"taxAmount2\"         other:useSubRepeat=\"true\"     desc=\"Second tax amount, in percentage. (up to three decimal places)\" />");
		sb.append("    <attr  name=\"TaxNumber2\"       xs:type=\"string\"    other:xPath=\"taxNumber2\"         other:useSubRepeat=\"true\"     desc=\"\" />");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"         value=\"EstimatesLineItems\"/>");
		// entityName is estimates here, and the SubRepeatElement below selects the lines array of
		// each estimate from the estimates endpoint.
		sb.append("  <rsb:set attr=\"entityName\"        value=\"estimates\"/>");
		sb.append("  <rsb:set attr=\"listName\"          value=\"estimates\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"SubRepeatElement\"  value=\"lines/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/estimates/estimates\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under ESTIMATESLINEITEMS.RSD.
		freshbooksschemas.put("ESTIMATESLINEITEMS.RSD", sb.toString());
		sb.setLength(0);
		// ExpenseCategories definition: a read-only table of expense categories with only a GET
		// handler.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"ExpenseCategories\"    desc=\"FreshBooks supplies Expense Categories to group expenses together to aid in expense tracking.\">");
		sb.append("    <!-- Column definitions -->");
		// Categoryid is the key and is readonly, and ParentId holds the categoryid of a parent
		// category. Together they describe a category hierarchy by reference, not by nesting.
		sb.append("    <attr  name=\"Categoryid\"      xs:type=\"integer\"     other:xPath=\"categoryid\"     readonly=\"true\"   key=\"true\"    desc=\"A unique identifier for the category, unique to this business id.\"/>");
		sb.append("     <attr  name=\"Category\"        xs:type=\"string\"      other:xPath=\"category\"                                       desc=\"Name for this category.\"/>");
		sb.append("    <attr  name=\"IsCogs\"          xs:type=\"boolean\"     other:xPath=\"is_cogs\"                                        desc=\"Represents cost of goods sold.\"/>");
		sb.append("    <attr  name=\"IsEditable\"      xs:type=\"boolean\"     other:xPath=\"is_editable\"                                    desc=\"Indicates whether this can be edited.\"/>");
		sb.append("    <attr  name=\"ParentId\"        xs:type=\"integer\"     other:xPath=\"parentid\"                                       desc=\"Categoryid of parent category.\"/>");
		sb.append("    <attr  name=\"VisState\"        xs:type=\"integer\"     other:xPath=\"vis_state\"                                      desc=\"0 for active, 1 for deleted.\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName category and listName categories. The endpoint is
		// expenses/categories, not a repeated resource name.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"ExpenseCategories\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"category\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"categories\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/expenses/categories\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under EXPENSECATEGORIES.RSD.
		freshbooksschemas.put("EXPENSECATEGORIES.RSD", sb.toString());
		sb.setLength(0);
		// Expenses definition: a read/write expense table. Its method scripts appear in the order
		// GET, MERGE, POST, DELETE.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Expenses\"                                                                                                  desc=\"Expenses are used to track expenditures your business incurs.\">");
		sb.append("    <!-- Column definitions -->");
		// ExpenseId is the key and is readonly. None of the other columns sets readonly or
		// required in this definition.
		sb.append("    <attr  name=\"ExpenseId\"            xs:type=\"integer\"    other:xPath=\"expenseid\"           readonly=\"true\"   key=\"true\"    desc=\"A unique identifier for the expense, unique to business id.\"/>");
		sb.append("    <attr  name=\"AccountName\"          xs:type=\"string\"     other:xPath=\"account_name\"                                        desc=\"The name of the related account, if applicable.\"/>");
		sb.append("    <attr  name=\"AccountId\"            xs:type=\"integer\"    other:xPath=\"accountid\"                                           desc=\"The identifier of the related account, if applicable.\"/>");
		sb.append("    <attr  name=\"AccountingSystemId\"   xs:type=\"string\"     other:xPath=\"accounting_systemid\"                                 desc=\"The identifier of the system.\"/>");
		// Amount, CategoryId, Date and StaffId each carry an other:insert path in addition to
		// other:xPath. These are the only columns in the table with that attribute, and the same
		// four fields are the inputs of CreateExpenseWithAttachment.
		sb.append("    <attr  name=\"Amount\"               xs:type=\"decimal\"    other:xPath=\"amount/amount\"       other:insert=\"amount/amount\"    desc=\"The amount of the expense.\"/>");
		sb.append("    <attr  name=\"BackgroundJobId\"      xs:type=\"integer\"    other:xPath=\"background_jobid\"                                    desc=\"The identifier of the related background job if applicable.\"/>");
		sb.append("    <attr  name=\"BankName\"             xs:type=\"string\"     other:xPath=\"bank_name\"                                           desc=\"The name of the bank the expense was imported from, if applicable.\"/>");
		sb.append("    <attr  name=\"CategoryId\"           xs:type=\"integer\"    other:xPath=\"categoryid\"          other:insert=\"categoryid\"       desc=\"The identifier of the related expense category.\"/>");
		sb.append("    <attr  name=\"ClientId\"             xs:type=\"integer\"    other:xPath=\"clientid\"                                            desc=\"The Id of the related client, if applicable.\"/>");
		sb.append("    <attr  name=\"Code\"                 xs:type=\"string\"     other:xPath=\"code\"                                                desc=\"Three-letter currency code for expense.\"/>");
		sb.append("    <attr  name=\"CompoundedTax\"        xs:type=\"boolean\"    other:xPath=\"compounded_tax\"                                      desc=\"Boolean indicated if the tax was a compound tax.\"/>");
		sb.append("    <attr  name=\"Date\"                 xs:type=\"date\"       other:xPath=\"date\"                other:insert=\"date\"             desc=\"Date of the expense. (YYYY-MM-DD)\"/>");
		sb.append("    <attr  name=\"ExtInvoiceId\"         xs:type=\"integer\"    other:xPath=\"ext_invoiceid\"                                       desc=\"The identifier of the related contractor invoice if applicable.\"/>");
		sb.append("    <attr  name=\"ExtSystemId\"          xs:type=\"integer\"    other:xPath=\"ext_systemid\"                                        desc=\"The identifier of the related contractor system if applicable.\"/>");
		sb.append("    <attr  name=\"HasReceipt\"           xs:type=\"boolean\"    other:xPath=\"has_receipt\"                                         desc=\"Boolean indicating if there is a receipt attached.\"/>");
		sb.append("    <attr  name=\"InvoiceId\"            xs:type=\"integer\"    other:xPath=\"invoiceid\"                                           desc=\"Identifier of the related invoice, if applicable.\"/>");
		sb.append("    <attr  name=\"IsDuplicate\"          xs:type=\"boolean\"    other:xPath=\"isduplicate\"                                         desc=\"Boolean indicating if this is a duplicated expense.\"/>");
		sb.append("    <attr  name=\"MarkupPercent\"        xs:type=\"string\"     other:xPath=\"markup_percent\"                                      desc=\"Note of percent to mark the expense up. (String-decimal)\"/>");
		sb.append("    <attr  name=\"Notes\"                xs:type=\"string\"     other:xPath=\"notes\"                                               desc=\"Notes about the expense.\"/>");
		sb.append("    <attr  name=\"ProfileId\"            xs:type=\"integer\"    other:xPath=\"profileid\"                                           desc=\"Identifier of related profile, if applicable.\"/>");
		sb.append("    <attr  name=\"ProjectId\"            xs:type=\"integer\"    other:xPath=\"projectid\"                                           desc=\"Identifier of related project, if applicable.\"/>");
		sb.append("    <attr  name=\"StaffId\"              xs:type=\"integer\"    other:xPath=\"staffid\"             other:insert=\"staffid\"          desc=\"Identifier of related staff member, if applicable.\"/>");
		sb.append("    <attr  name=\"Status\"               xs:type=\"integer\"    other:xPath=\"status\"                                              desc=\"Values from expense status table.\"/>");
		// Tax columns read camelCase fields: taxAmount1, taxAmount2, taxName1, taxName2,
		// taxPercent1 and taxPercent2.
		sb.append("    <attr  name=\"TaxAmount1\"           xs:type=\"decimal\"    other:xPath=\"taxAmount1\"                                          desc=\"The amount of the first tax.\"/>");
		sb.append("    <attr  name=\"TaxAmount2\"           xs:type=\"decimal\"    other:xPath=\"taxAmount2\"                                          desc=\"The amount of the second tax.\"/>");
		sb.append("    <attr  name=\"TaxName1\"             xs:type=\"string\"     other:xPath=\"taxName1\"                                            desc=\"Name of first tax.\"/>");
		sb.append("    <attr  name=\"TaxName2\"             xs:type=\"string\"     other:xPath=\"taxName2\"                                            desc=\"Name of second tax.\"/>");
		sb.append("    <attr  name=\"TaxPercent1\"          xs:type=\"decimal\"    other:xPath=\"taxPercent1\"                                         desc=\"The percent of the first tax.\"/>");
		sb.append("    <attr  name=\"TaxPercent2\"          xs:type=\"decimal\"    other:xPath=\"taxPercent2\"                                         desc=\"The percent of the second tax.\"/>");
		sb.append("    <attr  name=\"TransactionId\"        xs:type=\"integer\"    other:xPath=\"transactionid\"                                       desc=\"Identifier of related transaction, if applicable.\"/>");
		sb.append("    <attr  name=\"Updated\"              xs:type=\"datetime\"   other:xPath=\"updated\"                                             desc=\"Time the invoice was last updated. (YYYY-MM-DD HH:MM:SS)\"/>");
		sb.append("    <attr  name=\"Vendor\"               xs:type=\"string\"     other:xPath=\"vendor\"                                              desc=\"Name of vendor.\"/>");
		sb.append("    <attr  name=\"VisState\"             xs:type=\"integer\"    other:xPath=\"vis_state\"                                           desc=\"0 for active, 1 for deleted.\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName expense and listName expenses, with the endpoint
		// expenses/expenses.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Expenses\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"expense\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"expenses\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/expenses/expenses\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		// MERGE is declared before POST here. Each method is its own rsb:script element with a
		// method attribute.
		sb.append("    <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("    </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under EXPENSES.RSD.
		freshbooksschemas.put("EXPENSES.RSD", sb.toString());
		sb.setLength(0);
		// ExpensesReport definition: a read-only report view producing one row per expense found
		// in groups of the expense-details report.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"ExpensesReport\"                                                                                                                                      desc=\"The Expenses Report shows all the information involving your Expenses.\">");
		sb.append("    <!-- Column definitions -->");
		// ExpenseId is the key. ExpenseId, GroupId, VendorId, Vendor, Notes, ClientId and AuthorId
		// set no other:xPath, unlike the columns that name a path explicitly.
		sb.append("    <attr  name=\"ExpenseId\"        xs:type=\"string\"       key=\"true\"                                          other:useSubRepeat=\"true\"                                 desc=\"Unique id for the expense.\"/>");
		// GroupId is the only column marked other:useSubRepeat="false", so it belongs to the group
		// record, not to an individual expense.
		sb.append("    <attr  name=\"GroupId\"          xs:type=\"string\"                                                           other:useSubRepeat=\"false\"                                desc=\"Unique id for the group.\"/>");
		sb.append("    <attr  name=\"Amount\"           xs:type=\"decimal\"                  other:xPath=\"amount/amount\"             other:useSubRepeat=\"true\"                                 desc=\"The amount of money that is owed or been paid.\"/>");
		sb.append("    <attr  name=\"Code\"             xs:type=\"string\"                   other:xPath=\"amount/code\"               other:useSubRepeat=\"true\"                                 desc=\"The currency that the amount is in.\"/>");
		sb.append("    <attr  name=\"VendorId\"         xs:type=\"string\"                                                           other:useSubRepeat=\"true\"                                 desc=\"The unique id for the vendor.\"/>");
		sb.append("    <attr  name=\"Vendor\"           xs:type=\"string\"                                                           other:useSubRepeat=\"true\"                                 desc=\"The name of the vendor.\"/>");
		sb.append("    <attr  name=\"Notes\"            xs:type=\"string\"                                                           other:useSubRepeat=\"true\"                                 desc=\"Custom notes about the expense.\"/>");
		sb.append("    <attr  name=\"ClientId\"         xs:type=\"string\"                                                           other:useSubRepeat=\"true\"                                 desc=\"Unique id for the client.\"/>");
		sb.append("    <attr  name=\"AuthorId\"         xs:type=\"string\"                                                           other:useSubRepeat=\"true\"                                 desc=\"Id for the author.\"/>");
		sb.append("    <attr  name=\"CreatedDate\"      xs:type=\"Date\"                   other:xPath=\"date\"                        other:useSubRepeat=\"true\"                                 desc=\"The date the expense took place.\"/>");
		sb.append("    <attr  name=\"TaxName1\"         xs:type=\"string\"                 other:xPath=\"taxName1\"                    other:useSubRepeat=\"true\"                                 desc=\"The name of the first tax.\"/>");
		sb.append("    <attr  name=\"TaxPercent1\"      xs:type=\"decimal\"                other:xPath=\"taxPercent1\"                 other:useSubRepeat=\"true\"                                 desc=\"The percentage you are being taxed on.\"/>");
		sb.append("    <attr  name=\"TaxAmount1\"       xs:type=\"decimal\"                other:xPath=\"taxAmount1/amount\"           other:useSubRepeat=\"true\"                                 desc=\"The amount of the first tax.\"/>");
		sb.append("    <attr  name=\"TaxCode1\"         xs:type=\"string\"                 other:xPath=\"taxAmount1/code\"             other:useSubRepeat=\"true\"                                 desc=\"The currency of the first tax.\"/>");
		sb.append("    <attr  name=\"TaxName2\"         xs:type=\"string\"                 other:xPath=\"taxName2\"                    other:useSubRepeat=\"true\"                                 desc=\"The name of the second tax.\"/>");
		sb.append("    <attr  name=\"TaxPercent2\"      xs:type=\"decimal\"                other:xPath=\"taxPercent2\"                 other:useSubRepeat=\"true\"                                 desc=\"The percentage you are being taxed on.\"/>");
		sb.append("    <attr  name=\"TaxAmount2\"       xs:type=\"decimal\"                other:xPath=\"taxAmount2/amount\"           other:useSubRepeat=\"true\"                                 desc=\"The amount of the second tax.\"/>");
		sb.append("    <attr  name=\"TaxCode2\"         xs:type=\"string\"                 other:xPath=\"taxAmount2/code\"             other:useSubRepeat=\"true\"                                 desc=\"The currency of the second tax.\"/>");
		sb.append("    <attr  name=\"CategoryId\"       xs:type=\"string\"                 other:xPath=\"categoryid\"                  other:useSubRepeat=\"true\"                                 desc=\"The identifier of the category.\"/>");
		// CompanyName uses an absolute path starting at /response/result and sets
		// other:useElementMap="true" instead of useSubRepeat. It points at the report-level
		// company_name rather than at each group or expense.
		sb.append("    <attr  name=\"CompanyName\"      xs:type=\"string\"                 other:xPath=\"/response/result/expense_details/company_name\"       other:useElementMap=\"true\"        desc=\"Name of the company that the expenses are charged too.\"/>");
		// This fragment is only spaces, so it adds whitespace to the stored string and nothing
		// else.
		sb.append("    ");
		// StartDate and EndDate are inputs, letting a query pass a date range. Neither appears as
		// a column in this view.
		sb.append("    <input name=\"StartDate\"                                                                                                                                             desc=\"The starting date for the expense report query.\" />");
		sb.append("    <input name=\"EndDate\"                                                                                                                                               desc=\"Will only return invoices that were created before the given date.\" />");
		sb.append("  </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"         value=\"ExpensesReport\"/>");
		// RepeatElement selects the groups under expense_details/data, and SubRepeatElement# names
		// the expenses list inside each group as the source of rows.
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/expense_details/data/\" />");
		sb.append("  <rsb:set attr=\"SubRepeatElement#\"   value=\"expenses/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/reports/accounting/expense_details\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under EXPENSESREPORT.RSD.
		freshbooksschemas.put("EXPENSESREPORT.RSD", sb.toString());
		sb.setLength(0);
		// Gateways definition: a read-only table of payment processors with only a GET handler and
		// no entityName setting.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Gateways\"    desc=\"Gateways are also referred to as payment processors. The information returned by these endpoints specifies what payment processors are enabled for your businesses.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key and reads connectionid. GatewayName and SingleGatewayId are marked
		// readonly="false" and required="false", but no write script is declared.
		sb.append("    <attr  name=\"Id\"                  xs:type=\"string\"  readonly=\"true\"   key=\"true\"         other:xPath=\"connectionid\"       desc=\"Unique identifier to the business Id for the gateway, unique to the whole environment.\"/>");
		sb.append("    <attr  name=\"GatewayName\"         xs:type=\"string\"  readonly=\"false\"  required=\"false\"   other:xPath=\"gateway_name\"       desc=\"The name of the gateway.\"/>");
		sb.append("    <attr  name=\"SingleGatewayId\"     xs:type=\"integer\" readonly=\"false\"  required=\"false\"   other:xPath=\"sgid\"               desc=\"Unique identifier to the business Id for the gateway.\"/>");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Gateways\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"gateways\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// The gateways endpoint sits under system/gateways, with listName gateways.
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/system/gateways\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under GATEWAYS.RSD.
		freshbooksschemas.put("GATEWAYS.RSD", sb.toString());
		sb.setLength(0);
		// IdentityInfo definition: a read-only view of the businesses the signed-in user belongs
		// to, with id, name and account_id.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"IdentityInfo\"                                                                 desc=\"You can find ids for the Businesses and Accounts a user can interact with by querying the IdentityInfo view.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key. AccountId reads account_id and is typed string, while Id is typed
		// integer.
		sb.append("    <attr  name=\"Id\"          xs:type=\"integer\"   key=\"true\"    other:xPath=\"id\"                   desc=\"Unique identifier of identity.\"/>");
		sb.append("    <attr  name=\"Name\"        xs:type=\"string\"                  other:xPath=\"name\"                 desc=\"Name of business.\"/>");
		sb.append("    <attr  name=\"AccountId\"   xs:type=\"string\"                  other:xPath=\"account_id\"           desc=\"Unique identifier of accounting system, if applicable.\"/>");
		sb.append("  </rsb:info>");
		sb.append("  <rsb:set  attr=\"tableName\"      value =\"IdentityInfo\"/>");
		// RepeatElement points at business_memberships/business under /response, not under
		// /response/result like the accounting tables.
		sb.append("  <rsb:set  attr=\"RepeatElement\"  value=\"/response/business_memberships/business/\" />");
		// This URI uses the auth API path and contains neither an {accountid} nor a {businessid}
		// placeholder, unlike the accounting, projects and time-tracking endpoints in this
		// catalog.
		sb.append("  <rsb:set  attr=\"uri\"            value=\"https://api.freshbooks.com/auth/api/v1/users/me\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under IDENTITYINFO.RSD.
		freshbooksschemas.put("IDENTITYINFO.RSD", sb.toString());
		sb.setLength(0);
		// InvoiceProfiles definition: a read/write table of recurring-invoice profiles, with lines
		// carried as an aggregate column.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		sb.append("   <rsb:info title=\"InvoiceProfiles\" desc=\"Invoice Profiles are used to create recurring invoices. They have the ability to be saved as a draft invoice or be automatically sent out to the client via email.\">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// Id is the key and is readonly. CreateDate, CustomerId, Frequency and NumberRecurring are
		// marked required="true", so an insert must supply all four.
		sb.append("     <attr   name=\"Id\"                    xs:type=\"integer\"    readonly=\"true\"    key=\"true\"   other:xPath=\"id\"                      desc=\"The unique id for the invoice profile\"                                                                                                                                                             />");
		sb.append("     <attr   name=\"AccountingSystemId\"    xs:type=\"string\"     readonly=\"false\"                other:xPath=\"accounting_systemid\"     desc=\"Unique id for the system\"                                                                                                                                                                          />");
		sb.append("     <attr   name=\"Address\"               xs:type=\"string\"     readonly=\"false\"                other:xPath=\"address\"                 desc=\"The address on the invoice\"                                                                                                                                                                        />");
		sb.append("     <attr   name=\"Amount\"                xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"amount/amount\"           desc=\"The amount to be paid for invoice\"                                                                                                                                                                 />");
		sb.append("     <attr   name=\"AmountCode\"            xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"amount/code\"             desc=\"Three-letter currency code\"                                                                                                                                                                        />");
		sb.append("     <attr   name=\"AutoBill\"              xs:type=\"boolean\"    readonly=\"true\"                 other:xPath=\"auto_bill\"               desc=\"Whether this invoice has a credit card saved\"                                                                                                                                                      />");
		sb.append("     <attr   name=\"BillGateway\"           xs:type=\"string\"     readonly=\"false\"                other:xPath=\"bill_gateway\"            desc=\"The gateway that is used for payment\"                                                                                                                                                              />");
		sb.append("     <attr   name=\"City\"                  xs:type=\"string\"     readonly=\"false\"                other:xPath=\"city\"                    desc=\"City for address on invoice\"                                                                                                                                                                       />");
		sb.append("     <attr   name=\"Code\"                  xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"code\"                    desc=\"Three-letter currency code\"                                                                                                                                                                        />");
		sb.append("     <attr   name=\"Country\"               xs:type=\"string\"     readonly=\"false\"                other:xPath=\"country\"                 desc=\"Country for address on invoice\"                                                                                                                                                                    />");
		sb.append("     <attr   name=\"CreateDate\"            xs:type=\"date\"       readonly=\"false\"                other:xPath=\"create_date\"             desc=\"The create day of the invoice profile\"                                                                                                                  required=\"true\"                            />");
		sb.append("     <attr   name=\"CurrencyCode\"          xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"currency_code\"           desc=\"Three-letter currency code for invoice\"                                                                                                                                                            />");
		sb.append("     <attr   name=\"CustomerId\"            xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"customerid\"              desc=\"The unique id for the client of the invoice\"                                                                                                            required=\"true\"                            />");
		sb.append("     <attr   name=\"Description\"           xs:type=\"string\"     readonly=\"false\"                other:xPath=\"description\"             desc=\"The description of the invocie\"                                                                                                                                                                    />");
		sb.append("     <attr   name=\"Disable\"               xs:type=\"boolean\"    readonly=\"false\"                other:xPath=\"disable\"                 desc=\"True will disable the auto-generation of invoices\"                                                                                                                                                 />");
		sb.append("     <attr   name=\"DiscountTotalAmount\"   xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"discount_total/amount\"   desc=\"The amount of the discount\"                                                                                                                                                                        />");
		sb.append("     <attr   name=\"DiscountTotalCode\"     xs:type=\"string\"     readonly=\"true\"                 other:xPath=\"discount_total/code\"     desc=\"Three-letter currency code for the discount\"                                                                                                                                                       />");
		sb.append("     <attr   name=\"DiscountValue\"         xs:type=\"string\"     readonly=\"false\"                other:xPath=\"discount_value\"          desc=\"Decimal-string amount\"                                                                                                                                                                             />");
		sb.append("     <attr   name=\"DueOffsetDays\"         xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"due_offset_days\"         desc=\"Number of days from creation that invoice is due\"                                                                                                                                                  />");
		sb.append("     <attr   name=\"ExtArchive\"            xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"ext_archive\"             desc=\"0 or 1 indicating archived or not\"                                                                                                                                                                 />");
		sb.append("     <attr   name=\"Fname\"                 xs:type=\"string\"     readonly=\"false\"                other:xPath=\"fname\"                   desc=\"The first name of client on invoice\"                                                                                                                                                               />");
		// Frequency is required. Its description specifies a count followed by d, w, m or y, so
		// two weeks is written 2w.
		sb.append("     <attr   name=\"Frequency\"             xs:type=\"string\"     readonly=\"false\"                other:xPath=\"frequency\"               desc=\"The frequency the invoice will be created. In the form of xy where x is an integer and y is either d,w,m,y. (example: Every two weeks would be 2w)\"     required=\"true\"                            />");
		sb.append("     <attr   name=\"IncludeUnbilledTime\"   xs:type=\"boolean\"    readonly=\"false\"                other:xPath=\"include_unbilled_time\"   desc=\"True if unbilled time is included, false otherwise\"                                                                                                                                                />");
		sb.append("     <attr   name=\"Language\"              xs:type=\"string\"     readonly=\"false\"                other:xPath=\"language\"                desc=\"2 letter code representing the language\"                                                                                                                                                           />");
		sb.append("     <attr   name=\"Lname\"                 xs:type=\"string\"     readonly=\"false\"                other:xPath=\"lname\"                   desc=\"The last name of client on invoice\"                                                                                                                                                                />");
		sb.append("     <attr   name=\"Notes\"                 xs:type=\"unknown\"    readonly=\"false\"                other:xPath=\"notes\"                   desc=\"Notes listed on invoice\"                                                                                                                                                                           />");
		// NumberRecurring is required. Per its description, 0 means invoices keep being generated
		// with no limit, while OccurrencesToDate, which is readonly, counts those already
		// generated.
		sb.append("     <attr   name=\"NumberRecurring\"       xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"numberRecurring\"         desc=\"The number of invoices that will be generated, 0 for infinite\"                                                                                          required=\"true\"                            />");
		sb.append("     <attr   name=\"OccurrencesToDate\"     xs:type=\"integer\"    readonly=\"true\"                 other:xPath=\"occurrences_to_date\"     desc=\"Number of invoices that have been generated\"                                                                                                                                                       />");
		sb.append("     <attr   name=\"Organization\"          xs:type=\"string\"     readonly=\"false\"                other:xPath=\"organization\"            desc=\"Name of the organization belonging to the client\"                                                                                                                                                  />");
		sb.append("     <attr   name=\"OwnerId\"               xs:type=\"integer\"    readonly=\"true\"                 other:xPath=\"ownerid\"                 desc=\"Id of creator of invoice. 1 if business admin, other if created by e.g. a contractor\"                                                                                                              />");
		sb.append("     <attr   name=\"PaymentDetails\"        xs:type=\"string\"     readonly=\"false\"                other:xPath=\"payment_details\"         desc=\"Details for payment for the invoice\"                                                                                                                                                               />");
		sb.append("     <attr   name=\"PoNumber\"              xs:type=\"string\"     readonly=\"false\"                other:xPath=\"po_number\"               desc=\"Post office box number for address on invoice\"                                                                                                                                                     />");
		sb.append("     <attr   name=\"ProfileId\"             xs:type=\"integer\"    readonly=\"true\"                 other:xPath=\"profileid\"               desc=\"Profile Id\"                                                                                                                                                                                        />");
		sb.append("     <attr   name=\"Province\"              xs:type=\"string\"     readonly=\"false\"                other:xPath=\"province\"                desc=\"Province for address on invoice.\"                                                                                                                                                                  />");
		sb.append("     <attr   name=\"SendEmail\"             xs:type=\"boolean\"    readonly=\"false\"                other:xPath=\"send_email\"              desc=\"True email invoice on creation, false will leave as draft\"                                                                                                                                         />");
		sb.append("     <attr   name=\"SendGmail\"             xs:type=\"boolean\"    readonly=\"false\"                other:xPath=\"send_gmail\"              desc=\"True to send invoice via ground mail\"                                                                                                                                                              />");
		sb.append("     <attr   name=\"Street\"                xs:type=\"string\"     readonly=\"false\"                other:xPath=\"street\"                  desc=\"Street for address on invoice\"                                                                                                                                                                     />");
		sb.append("     <attr   name=\"Street2\"               xs:type=\"string\"     readonly=\"false\"                other:xPath=\"street2\"                 desc=\"Second street for address on invoice\"                                                                                                                                                              />");
		sb.append("     <attr   name=\"Terms\"                 xs:type=\"string\"     readonly=\"false\"                other:xPath=\"terms\"                   desc=\"Terms listed on invoice\"                                                                                                                                                                           />");
		sb.append("     <attr   name=\"Updated\"               xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"updated\"                 desc=\"The date the invoice profile was updated\"                                                                                                                                                          />");
		sb.append("     <attr   name=\"Vatname\"               xs:type=\"string\"     readonly=\"false\"                other:xPath=\"vat_name\"                desc=\"Value added tax name if provided\"                                                                                                                                                                  />");
		sb.append("     <attr   name=\"Vatnumber\"             xs:type=\"string\"     readonly=\"false\"                other:xPath=\"vat_number\"              desc=\"Value added tax number if provided\"                                                                                                                                                                />");
		sb.append("     <attr   name=\"Visstate\"              xs:type=\"integer\"    readonly=\"false\"                other:xPath=\"vis_state\"               desc=\"0 for active, 1 for deleted\"                                                                                                                                                                       />");
		// LinesAggregate is writable and carries the lines array as one aggregate value, as on
		// Invoices and Estimates.
		sb.append("     <attr   name=\"LinesAggregate\"        xs:type=\"string\"     readonly=\"false\"                other:xPath=\"lines\"                   desc=\"An aggregate of lines associated with an invoice.  See the help for the Invoices table for more information on inserting and updating to this field.\"                     other:aggregate=\"true\"   />");
		sb.append("   </rsb:info>");
		// Settings use entityName invoice_profile and listName invoice_profiles, with the usual
		// result path.
		sb.append("   <rsb:set attr=\"tableName\" value=\"InvoiceProfiles\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"invoice_profile\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"invoice_profiles\" />");
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/invoice_profiles/invoice_profiles\" />");
		// All four method scripts are declared for InvoiceProfiles.
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under INVOICEPROFILES.RSD.
		freshbooksschemas.put("INVOICEPROFILES.RSD", sb.toString());
		sb.setLength(0);
		// Invoices definition: a read/write invoice table with status, amount, address and deposit
		// fields, plus lines as an aggregate column.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Invoices\"                                                                                                                                    desc=\"Invoices in FreshBooks are what gets sent to Clients, detailing specific goods or services performed or provided by the Administrator of their System, and the amount that Client owes to the Admin.\">");
		sb.append("    <!-- Column definitions -->");
		// Appending an empty string leaves the builder unchanged, so this fragment contributes
		// nothing to the stored text.
		sb.append("");
		// Id is the key and is readonly. The readonly columns after it cover ids, totals, paid,
		// outstanding, discount totals and dates. The writable set starts at OwnerId.
		sb.append("        <attr  name=\"Id\"                        xs:type=\"integer\"    other:xPath=\"id\"                           readonly=\"true\"  key=\"true\"                     desc=\"Invoice Id that is unique to this system.\" />");
		sb.append("        <attr  name=\"AccountingSystemId\"        xs:type=\"string\"     other:xPath=\"accounting_systemid\"          readonly=\"true\"                                 desc=\"Unique Id for the system.\" />");
		sb.append("        <attr  name=\"AccountId\"                 xs:type=\"string\"     other:xPath=\"accountid\"                    readonly=\"true\"                                 desc=\"Unique Id for the system.\" />");
		// TotalAmount reads amount/amount, and PaidAmount and OutstandingAmount read paid/amount
		// and outstanding/amount. Each is paired with a code column except TotalAmount, which has
		// none in this definition.
		sb.append("        <attr  name=\"TotalAmount\"               xs:type=\"decimal\"    other:xPath=\"amount/amount\"                readonly=\"true\"                                 desc=\"Total amount of invoice, to two decimal places.\" />");
		sb.append("        <attr  name=\"PaidAmount\"                xs:type=\"decimal\"    other:xPath=\"paid/amount\"                  readonly=\"true\"                                 desc=\"Amount paid on invoice, to two decimal places.\" />");
		sb.append("        <attr  name=\"PaidCode\"                  xs:type=\"string\"     other:xPath=\"paid/code\"                    readonly=\"true\"                                 desc=\"Three-letter currency code.\" />");
		sb.append("        <attr  name=\"OutstandingAmount\"         xs:type=\"decimal\"    other:xPath=\"outstanding/amount\"           readonly=\"true\"                                 desc=\"Amount outstanding on the invoice, to two decimal places.\" />");
		sb.append("        <attr  name=\"OutstandingCode\"           xs:type=\"string\"     other:xPath=\"outstanding/code\"             readonly=\"true\"                                 desc=\"Three-letter currency code.\" />");
		sb.append("        <attr  name=\"DiscountTotalAmount\"       xs:type=\"decimal\"    other:xPath=\"discount_total/amount\"        readonly=\"true\"                                 desc=\"Amount of discount, to two decimal places.\" />");
		sb.append("        <attr  name=\"DiscountTotalCode\"         xs:type=\"string\"     other:xPath=\"discount_total/code\"          readonly=\"true\"                                 desc=\"Three-letter currency code.\" />");
		sb.append("        <attr  name=\"Description\"               xs:type=\"string\"     other:xPath=\"description\"                  readonly=\"true\"                                 desc=\"Description of first line of invoice.\" />");
		sb.append("        <attr  name=\"CurrentOrganization\"       xs:type=\"string\"     other:xPath=\"current_organization\"         readonly=\"true\"                                 desc=\"Name of organization being invoiced.\" />");
		sb.append("        <attr  name=\"DueDate\"                   xs:type=\"date\"       other:xPath=\"due_date\"                     readonly=\"true\"                                 desc=\"Date invoice is marked as due by. (YYYY-MM-DD, calculated from due_offset_days)\" />");
		sb.append("        <attr  name=\"DatePaid\"                  xs:type=\"date\"       other:xPath=\"date_paid\"                    readonly=\"true\"                                 desc=\"Date invoice was fully paid. (YYYY-MM-DD)\" />");
		sb.append("        <attr  name=\"OwnerId\"                   xs:type=\"integer\"    other:xPath=\"ownerid\"                      readonly=\"false\"                                desc=\"Id of the invoice's creator. (writable on create only)\" />");
		sb.append("        <attr  name=\"EstimateId\"                xs:type=\"integer\"    other:xPath=\"estimateid\"                   readonly=\"false\"                                desc=\"Id of associated estimate, 0 if none.(writable on create only)\" />");
		sb.append("        <attr  name=\"BasecampId\"                xs:type=\"integer\"    other:xPath=\"basecampid\"                   readonly=\"false\"                                desc=\"Id of connected basecamp account, 0 if none.(writable on create only)\" />");
		sb.append("        <attr  name=\"SentId\"                    xs:type=\"integer\"    other:xPath=\"sentid\"                       readonly=\"false\"                                desc=\"User Id of user who sent the invoice.(writable on create only)\" />");
		sb.append("        <attr  name=\"Status\"                    xs:type=\"string\"     other:xPath=\"status\"                       readonly=\"false\"                                desc=\"Invoice status.(writable on create only)\" />");
		sb.append("        <attr  name=\"Parent\"                    xs:type=\"integer\"    other:xPath=\"parent\"                       readonly=\"false\"                                desc=\"Id of object this invoice was generated from, 0 if none.(writable on create only)\" />");
		sb.append("        <attr  name=\"CreatedAt\"                 xs:type=\"datetime\"   other:xPath=\"created_at\"                   readonly=\"false\"                                desc=\"Time the invoice was created. (YYYY-MM-DD, writable on create only)\" />");
		sb.append("        <attr  name=\"Updated\"                   xs:type=\"datetime\"   other:xPath=\"updated\"                      readonly=\"false\"                                desc=\"Time the invoice was last updated. (YYYY-MM-DD, writable on create only)\" />");
		sb.append("        <attr  name=\"DisplayStatus\"             xs:type=\"string\"     other:xPath=\"display_status\"               readonly=\"false\"                                desc=\"Description of status shown in Freshbooks UI.(writable on create only)\" />");
		sb.append("        <attr  name=\"AutobillStatus\"            xs:type=\"string\"     other:xPath=\"autobill_status\"              readonly=\"false\"                                desc=\"Description of autobill status.(writable on create only)\" />");
		sb.append("        <attr  name=\"PaymentStatus\"             xs:type=\"string\"     other:xPath=\"payment_status\"               readonly=\"false\"                                desc=\"Description of payment status.(writable on create only)\" />");
		sb.append("        <attr  name=\"LastOrderStatus\"           xs:type=\"string\"     other:xPath=\"last_order_status\"            readonly=\"false\"                                desc=\"Describes the status of the last attempted payment.(writable on create only)\" />");
		sb.append("        <attr  name=\"DisputeStatus\"             xs:type=\"string\"     other:xPath=\"dispute_status\"               readonly=\"false\"                                desc=\"Description of whether invoice has been disputed.(writable on create only)\" />");
		sb.append("        <attr  name=\"DepositStatus\"             xs:type=\"string\"     other:xPath=\"deposit_status\"               readonly=\"false\"                                desc=\"Description of deposits applied to invoice.(writable on create only)\" />");
		sb.append("        <attr  name=\"AutoBill\"                  xs:type=\"string\"     other:xPath=\"auto_bill\"                    readonly=\"false\"                                desc=\"Whether this invoice has a credit card saved.(writable on create only)\" />");
		sb.append("        <attr  name=\"V3Status\"                  xs:type=\"string\"     other:xPath=\"v3_status\"                    readonly=\"false\"                                desc=\"Description of Invoice status.(writable on create only)\" />");
		sb.append("        <attr  name=\"InvoiceNumber\"             xs:type=\"string\"     other:xPath=\"invoice_number\"               readonly=\"false\"                                desc=\"User-specified and visible Invoice Id.\" />");
		// CustomerId and CreateDate are the two columns marked required="true", so an insert must
		// supply both.
		sb.append("        <attr  name=\"CustomerId\"                xs:type=\"integer\"    other:xPath=\"customerid\"                   readonly=\"false\"        required=\"true\"         desc=\"Client Id unique to this system.\" />");
		sb.append("        <attr  name=\"CreateDate\"                xs:type=\"date\"       other:xPath=\"create_date\"                  readonly=\"false\"        required=\"true\"         desc=\"Date invoice was created. (YYYY-MM-DD)\" />");
		sb.append("        <attr  name=\"GenerationDate\"            xs:type=\"date\"       other:xPath=\"generation_date\"              readonly=\"false\"                                desc=\"Date invoice was generated from object.(YYYY-MM-DD, or null if not)\" />");
		sb.append("        <attr  name=\"DiscountValue\"             xs:type=\"decimal\"    other:xPath=\"discount_value\"               readonly=\"false\"                                desc=\"Decimal-string amount of discount.\" />");
		sb.append("        <attr  name=\"DiscountDescription\"       xs:type=\"string\"     other:xPath=\"discount_description\"         readonly=\"false\"                                desc=\"Public note about discount.\" />");
		sb.append("        <attr  name=\"PONumber\"                  xs:type=\"string\"     other:xPath=\"po_number\"                    readonly=\"false\"                                desc=\"Reference number for address on invoice.\" />");
		sb.append("        <attr  name=\"Template\"                  xs:type=\"string\"     other:xPath=\"template\"                     readonly=\"false\"                                desc=\"Choice of rendering style. (internal, deprecated)\" />");
		sb.append("        <attr  name=\"CurrencyCode\"              xs:type=\"string\"     other:xPath=\"currency_code\"                readonly=\"false\"                                desc=\"Three-letter currency code for invoice.\" />");
		sb.append("        <attr  name=\"Language\"                  xs:type=\"string\"     other:xPath=\"language\"                     readonly=\"false\"                                desc=\"Two-letter language code.\" />");
		sb.append("        <attr  name=\"Terms\"                     xs:type=\"string\"     other:xPath=\"terms\"                        readonly=\"false\"                                desc=\"Terms listed on invoice.\" />");
		sb.append("        <attr  name=\"Notes\"                     xs:type=\"string\"     other:xPath=\"notes\"                        readonly=\"false\"                                desc=\"Notes listed on invoice.\" />");
		sb.append("        <attr  name=\"Address\"                   xs:type=\"string\"     other:xPath=\"address\"                      readonly=\"false\"                                desc=\"First line of address on invoice.\" />");
		sb.append("        <attr  name=\"ReturnUri\"                 xs:type=\"string\"     other:xPath=\"return_uri\"                   readonly=\"false\"                                desc=\"(deprecated)\" />");
		// DepositAmount reads the nested deposit/amount, while DepositPercentage reads the flat
		// field deposit_percentage.
		sb.append("        <attr  name=\"DepositAmount\"             xs:type=\"decimal\"    other:xPath=\"deposit/amount\"               readonly=\"false\"                                desc=\"Amount required as deposit, null if none.\" />");
		sb.append("        <attr  name=\"DepositPercentage\"         xs:type=\"decimal\"    other:xPath=\"deposit_percentage\"           readonly=\"false\"                                desc=\"Percentage of the invoice's value required as a deposit.\" />");
		sb.append("        <attr  name=\"Gmail\"                     xs:type=\"string\"     other:xPath=\"gmail\"                        readonly=\"false\"                                desc=\"Whether to send via ground mail.\" />");
		sb.append("        <attr  name=\"ShowAttachments\"           xs:type=\"string\"     other:xPath=\"show_attachments\"             readonly=\"false\"                                desc=\"Whether attachments on invoice are rendered.\" />");
		sb.append("        <attr  name=\"VisState\"                  xs:type=\"integer\"    other:xPath=\"vis_state\"                    readonly=\"false\"                                desc=\"Whether active (0) or deleted (1).\" />");
		sb.append("        <attr  name=\"Street\"                    xs:type=\"string\"     other:xPath=\"street\"                       readonly=\"false\"                                desc=\"Street for address on invoice.\" />");
		sb.append("        <attr  name=\"Street2\"                   xs:type=\"string\"     other:xPath=\"street2\"                      readonly=\"false\"                                desc=\"Second line of street for address on invoice.\" />");
		sb.append("        <attr  name=\"City\"                      xs:type=\"string\"     other:xPath=\"city\"                         readonly=\"false\"                                desc=\"City for address on invoice.\" />");
		sb.append("        <attr  name=\"Province\"                  xs:type=\"string\"     other:xPath=\"province\"                     readonly=\"false\"                                desc=\"Province for address on invoice.\" />");
		// Code reads the flat field code and is described as the zip code of the invoice address.
		// It is not one of the currency-code columns that the paired money fields use.
		sb.append("        <attr  name=\"Code\"                      xs:type=\"string\"     other:xPath=\"code\"                         readonly=\"false\"                                desc=\"Zip code for address on invoice.\" />");
		sb.append("        <attr  name=\"Country\"                   xs:type=\"string\"     other:xPath=\"country\"                      readonly=\"false\"                                desc=\"Country for address on invoice.\" />");
		sb.append("        <attr  name=\"Organization\"              xs:type=\"string\"     other:xPath=\"organization\"                 readonly=\"false\"                                desc=\"Name of organization being invoiced.\" />");
		sb.append("        <attr  name=\"FirstName\"                 xs:type=\"string\"     other:xPath=\"fname\"                        readonly=\"false\"                                desc=\"First name of client on invoice.\" />");
		sb.append("        <attr  name=\"LastName\"                  xs:type=\"string\"     other:xPath=\"lname\"                        readonly=\"false\"                                desc=\"Last name of client on invoice.\" />");
		sb.append("        <attr  name=\"VatName\"                   xs:type=\"string\"     other:xPath=\"vat_name\"                     readonly=\"false\"                                desc=\"Value added tax name, if provided.\" />");
		sb.append("        <attr  name=\"VatNumber\"                 xs:type=\"string\"     other:xPath=\"vat_number\"                   readonly=\"false\"                                desc=\"Value added tax number, if provided.\" />");
		sb.append("        <attr  name=\"DueOffsetDays\"             xs:type=\"integer\"    other:xPath=\"due_offset_days\"              readonly=\"false\"                                desc=\"Number of days from creation that invoice is due.\" />");
		// LinesAggregate is writable and carries the lines array as a single aggregate value.
		// InvoicesLineItems exposes the same array as rows.
		sb.append("        <attr  name=\"LinesAggregate\"            xs:type=\"string\"     other:xPath=\"lines\"                        readonly=\"false\"      other:aggregate=\"true\"    desc=\"An aggregate of lines associated with an invoice.  See the help for the Invoices table for more information on inserting and updating to this field.\"/>");
		sb.append("");
		sb.append("      </rsb:info>");
		// Settings use entityName invoice and listName invoices.
		sb.append("  <rsb:set attr=\"tableName\"         value=\"Invoices\"/>");
		sb.append("  <rsb:set attr=\"entityName\"        value=\"invoice\"/>");
		sb.append("  <rsb:set attr=\"listName\"          value=\"invoices\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/invoices/invoices\" />");
		// All four method scripts are declared for Invoices.
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("    </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under INVOICES.RSD.
		freshbooksschemas.put("INVOICES.RSD", sb.toString());
		sb.setLength(0);
		// InvoicesLineItems definition: a read-only view producing one row per entry of each
		// invoice's lines array.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"InvoicesLineItems\"                                                                                    desc=\"Invoice lines are used to determine the amount of an invoice, in addition to being able to tie the invoice to rebilled expenses.\">");
		sb.append("    <!-- Column definitions -->");
		sb.append("");
		// Every column sets other:useSubRepeat="true", so all values, including InvoiceId from
		// invoiceid, are read from the line entry itself. No column is marked key.
		sb.append("        <attr  name=\"LineId\"          xs:type=\"string\"    other:xPath=\"lineid\"               other:useSubRepeat=\"true\"   desc=\"Line Id unique to this invoice.\" />");
		sb.append("        <attr  name=\"InvoiceId\"       xs:type=\"integer\"   other:xPath=\"invoiceid\"            other:useSubRepeat=\"true\"   desc=\"Id of related invoice.\" />");
		sb.append("        <attr  name=\"Amount\"          xs:type=\"string\"    other:xPath=\"amount/amount\"        other:useSubRepeat=\"true\"   desc=\"Total amount of an invoice line, to two decimal places.\" />");
		sb.append("        <attr  name=\"Code\"            xs:type=\"string\"    other:xPath=\"amount/code\"          other:useSubRepeat=\"true\"   desc=\"Three-letter currency code.\" />");
		sb.append("        <attr  name=\"Updated\"         xs:type=\"datetime\"  other:xPath=\"updated\"              other:useSubRepeat=\"true\"   desc=\"Time that the invoice was last updated. (YYYY-MM-DD)\" />");
		// Type holds the line type: per its description, 0 for a normal line and 1 for a rebilled
		// expense.
		sb.append("        <attr  name=\"Type\"            xs:type=\"integer\"   other:xPath=\"type\"                 other:useSubRepeat=\"true\"   desc=\"Invoice line type: normal invoice (0) or rebilling expense (1)\" />");
		sb.append("        <attr  name=\"Quantity\"        xs:type=\"integer\"   other:xPath=\"qty\"                  other:useSubRepeat=\"true\"   desc=\"Quantity of the invoice line item, to be multiplied against unit cost.\" />");
		sb.append("        <attr  name=\"UnitCostAmount\"  xs:type=\"decimal\"   other:xPath=\"unit_cost/amount\"     other:useSubRepeat=\"true\"   desc=\"Unit cost amount, to two decimal places.\" />");
		sb.append("        <attr  name=\"UnitCostCode\"    xs:type=\"string\"    other:xPath=\"unit_cost/code\"       other:useSubRepeat=\"true\"   desc=\"Three-letter currency code.\" />");
		sb.append("        <attr  name=\"Description\"     xs:type=\"string\"    other:xPath=\"description\"          other:useSubRepeat=\"true\"   desc=\"Description for the invoice line item.\" />");
		sb.append("        <attr  name=\"Name\"            xs:type=\"string\"    other:xPath=\"name\"                 other:useSubRepeat=\"true\"   desc=\"Name for the invoice line item.\" />");
		sb.append("        <attr  name=\"TaxName1\"        xs:type=\"string\"    other:xPath=\"taxName1\"             other:useSubRepeat=\"true\"   desc=\"Name for the first tax on invoice line.\" />");
		sb.append("        <attr  name=\"TaxAmount1\"      xs:type=\"decimal\"   other:xPath=\"taxAmount1\"           other:useSubRepeat=\"true\"   desc=\"First tax percentage amount, up to three decimal places.\" />");
		sb.append("        <attr  name=\"TaxName2\"        xs:type=\"string\"    other:xPath=\"taxName2\"             other:useSubRepeat=\"true\"   desc=\"Name for the second tax on invoice line.\" />");
		sb.append("        <attr  name=\"TaxAmount2\"      xs:type=\"decimal\"   other:xPath=\"taxAmount2\"           other:useSubRepeat=\"true\"   desc=\"Second tax percentage amount, up to three decimal places.\" />");
		sb.append("");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"         value=\"InvoicesLineItems\"/>");
		sb.append("  <rsb:set attr=\"entityName\"        value=\"invoice\"/>");
		sb.append("  <rsb:set attr=\"listName\"          value=\"invoices\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/\" />");
		// SubRepeatElement lines/ makes each invoice line its own row. The URI is the same
		// invoices endpoint as the Invoices table.
		sb.append("  <rsb:set attr=\"SubRepeatElement\"  value=\"lines/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/invoices/invoices\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under INVOICESLINEITEMS.RSD.
		freshbooksschemas.put("INVOICESLINEITEMS.RSD", sb.toString());
		sb.setLength(0);
		// InvoicesReport definition: a read-only report view producing one row per invoice within
		// each client group of the invoice-details report.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"InvoicesReport\"    desc=\"The Invoice Details Report shows all the information involving your invoices.\">");
		sb.append("    <!-- Column definitions -->");
		// Columns marked other:useSubRepeat="true" come from each invoice entry. InvoiceId is the
		// key.
		sb.append("    <attr  name=\"CreatedDate\"        xs:type=\"date\"                    other:xPath=\"create_date\"              other:useSubRepeat=\"true\"        desc=\"The date the invoice was created.\"/>");
		sb.append("    <attr  name=\"InvoiceId\"          xs:type=\"string\"    key=\"true\"    other:xPath=\"invoiceid\"                other:useSubRepeat=\"true\"        desc=\"The unique id of the invoice.\"/>");
		sb.append("    <attr  name=\"DueOffsetDays\"      xs:type=\"int\"                     other:xPath=\"due_offset_days\"          other:useSubRepeat=\"true\"        desc=\"Number of days from creation that the invoice is due.\"/>");
		sb.append("    <attr  name=\"Amount\"             xs:type=\"decimal\"                 other:xPath=\"total/amount\"             other:useSubRepeat=\"true\"        desc=\"The amount of money that is owed or been paid.\"/>");
		sb.append("    <attr  name=\"Code\"               xs:type=\"string\"                  other:xPath=\"total/code\"               other:useSubRepeat=\"true\"        desc=\"The currency that the amount is in.\"/>");
		sb.append("    <attr  name=\"PostOfficeNumber\"   xs:type=\"int\"                     other:xPath=\"po_number\"                other:useSubRepeat=\"true\"        desc=\"Post office box number for address on invoice.\"/>");
		sb.append("    <attr  name=\"TaxAmount\"          xs:type=\"decimal\"                 other:xPath=\"tax/amount\"               other:useSubRepeat=\"true\"        desc=\"Amount of tax.\"/>");
		sb.append("    <attr  name=\"TaxCode\"            xs:type=\"string\"                  other:xPath=\"tax/code\"                 other:useSubRepeat=\"true\"        desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"PaidAmount\"         xs:type=\"decimal\"                 other:xPath=\"paid/amount\"              other:useSubRepeat=\"true\"        desc=\"Amount paid.\"/>");
		sb.append("    <attr  name=\"PaidCode\"           xs:type=\"string\"                  other:xPath=\"paid/code\"                other:useSubRepeat=\"true\"        desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"DatePaid\"           xs:type=\"date\"                    other:xPath=\"date_paid\"                other:useSubRepeat=\"true\"        desc=\"The date the invoice was paid.\"/>");
		sb.append("    <attr  name=\"DiscountAmount\"     xs:type=\"decimal\"                 other:xPath=\"discount_total/amount\"    other:useSubRepeat=\"true\"        desc=\"The amount discount.\"/>");
		sb.append("    <attr  name=\"DiscountCode\"       xs:type=\"string\"                  other:xPath=\"discount_total/code\"      other:useSubRepeat=\"true\"        desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"InvoiceNumber\"      xs:type=\"string\"                  other:xPath=\"invoice_number\"           other:useSubRepeat=\"true\"        desc=\"User-specified and visible invoice id.\"/>");
		sb.append("    <attr  name=\"currency_code\"      xs:type=\"string\"                  other:xPath=\"currency_code\"            other:useSubRepeat=\"true\"        desc=\"Three-letter currency code for invoice.\"/>");
		// UserId, FirstName, LastName, Email and Organization set other:useSubRepeat="false", so
		// they come from the client group and repeat on each of that client's invoice rows.
		sb.append("    <attr  name=\"UserId\"             xs:type=\"string\"                  other:xPath=\"userid\"                   other:useSubRepeat=\"false\"       desc=\"The unique id of the client.\"/>");
		sb.append("    <attr  name=\"FirstName\"          xs:type=\"string\"                  other:xPath=\"fname\"                    other:useSubRepeat=\"false\"       desc=\"First name of the user.\"/>");
		sb.append("    <attr  name=\"LastName\"           xs:type=\"string\"                  other:xPath=\"lname\"                    other:useSubRepeat=\"false\"       desc=\"The last name of the user.\"/>");
		sb.append("    <attr  name=\"Email\"              xs:type=\"string\"                  other:xPath=\"email\"                    other:useSubRepeat=\"false\"       desc=\"The email of the user.\"/>");
		sb.append("    <attr  name=\"Organization\"       xs:type=\"string\"                  other:xPath=\"organization\"             other:useSubRepeat=\"false\"       desc=\"Name of the organization the user is a part of.\"/>");
		sb.append("  ");
		// StartDate and EndDate are inputs for the report's date range and are not columns of the
		// view.
		sb.append("      <input name=\"StartDate\"       desc=\"The starting date for the expense report query.\" />");
		sb.append("    <input name=\"EndDate\"       desc=\"Will only return invoices that were created before the given date.\" />");
		sb.append("");
		sb.append("      </rsb:info>");
		sb.append("    <rsb:set attr=\"tableName\"         value=\"InvoicesReport\"/>");
		sb.append("  <rsb:set attr=\"entityName\"        value=\"invoices\"/>");
		// SubRepeatElement invoices/ names the per-client invoice list, and RepeatElement below
		// selects the client groups under invoice_details/clients/.
		sb.append("  <rsb:set attr=\"SubRepeatElement\"  value=\"invoices/\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/invoice_details/clients/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/reports/accounting/invoice_details\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under INVOICESREPORT.RSD.
		freshbooksschemas.put("INVOICESREPORT.RSD", sb.toString());
		sb.setLength(0);
		// Items definition: a read/write table of saved line items.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Items\"    desc=\"Items are stored from invoice lines to make invoicing easier in the future.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key and reads itemid. Id and AccountingSystemId are readonly, and the other
		// columns are readonly="false".
		sb.append("    <attr  name=\"Id\"                        xs:type=\"integer\"   key=\"true\" readonly=\"true\"    other:xPath=\"itemid\"              desc=\"Unique identifier of the item.\"/>");
		sb.append("    <attr  name=\"AccountingSystemId\"        xs:type=\"string\"               readonly=\"true\"    other:xPath=\"accounting_systemid\" desc=\"Unique identifier of business client exists on.\"/>");
		// Amount and Code read the nested unit_cost object, so the item's Amount holds its unit
		// cost, not a line total.
		sb.append("    <attr  name=\"Amount\"                    xs:type=\"decimal\"              readonly=\"false\"   other:xPath=\"unit_cost/amount\"    desc=\"Amount paid on invoice, to two decimal places.\"/>");
		sb.append("    <attr  name=\"Code\"                      xs:type=\"string\"               readonly=\"false\"   other:xPath=\"unit_cost/code\"      desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"Description\"               xs:type=\"string\"               readonly=\"false\"   other:xPath=\"description\"         desc=\"Descriptive text for item.\"/>");
		sb.append("    <attr  name=\"Inventory\"                 xs:type=\"string\"               readonly=\"false\"   other:xPath=\"inventory\"           desc=\"Count of inventory.\"/>");
		sb.append("    <attr  name=\"Name\"                      xs:type=\"string\"               readonly=\"false\"   other:xPath=\"name\"                desc=\"Descriptive name of item.\"/>");
		sb.append("    <attr  name=\"Quantity\"                  xs:type=\"string\"               readonly=\"false\"   other:xPath=\"qty\"                 desc=\"Number to multiply unit cost by.\"/>");
		// Tax1 and Tax2 are integer columns that, per their descriptions, identify taxes, not
		// amounts.
		sb.append("    <attr  name=\"Tax1\"                      xs:type=\"integer\"              readonly=\"false\"   other:xPath=\"tax1\"                desc=\"Identifier of tax on invoice.\"/>");
		sb.append("    <attr  name=\"Tax2\"                      xs:type=\"integer\"              readonly=\"false\"   other:xPath=\"tax2\"                desc=\"Identifier of second tax on invoice if applicable.\"/>");
		sb.append("    <attr  name=\"Updated\"                   xs:type=\"datetime\"             readonly=\"false\"   other:xPath=\"updated\"             desc=\"Date object was last updated. (YYYY-MM-DD)\"/>");
		sb.append("    <attr  name=\"VisState\"                  xs:type=\"integer\"              readonly=\"false\"   other:xPath=\"vis_state\"           desc=\"0 for active, 1 for deleted.\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName item and listName items, and all four method scripts follow.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Items\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"item\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"items\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/items/items\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under ITEMS.RSD.
		freshbooksschemas.put("ITEMS.RSD", sb.toString());
		sb.setLength(0);
		// OtherIncomes definition: a read/write table of income entries not tied to invoices, with
		// taxes carried as an aggregate column.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		sb.append("   <rsb:info title=\"OtherIncomes\" desc=\"Other Income is for recording income that doesn’t require an invoice and is received through other means.\">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// IncomeId is the key and is readonly. No column in this table is marked required.
		sb.append("     <attr   name=\"IncomeId\"         xs:type=\"integer\"    readonly=\"true\"    key=\"true\"   other:xPath=\"incomeid\"        desc=\"Unique identifier of this other income entry within the business\"                                       />");
		sb.append("     <attr   name=\"Amount\"           xs:type=\"string\"     readonly=\"false\"                other:xPath=\"amount/amount\"   desc=\"Amount of the income, to two decimal places\"                                                            />");
		sb.append("     <attr   name=\"AmountCode\"       xs:type=\"string\"     readonly=\"false\"                other:xPath=\"amount/code\"     desc=\"Three-letter currency code\"                                                                             />");
		// CategoryName's description lists the accepted values: advertising, in_person_sales,
		// online_sales, rentals and other.
		sb.append("     <attr   name=\"CategoryName\"     xs:type=\"string\"     readonly=\"false\"                other:xPath=\"category_name\"   desc=\"Options include: advertising, in_person_sales, online_sales, rentals, other\"                            />");
		sb.append("     <attr   name=\"CreatedAt\"        xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"created_at\"      desc=\"Time the other income entry was created, YYYY-MM-DD HH:MM:SS format\"                                    />");
		sb.append("     <attr   name=\"Date\"             xs:type=\"date\"       readonly=\"false\"                other:xPath=\"date\"            desc=\"The date the income was received, YYYY-MM-DD format\"                                                    />");
		sb.append("     <attr   name=\"Note\"             xs:type=\"string\"     readonly=\"false\"                other:xPath=\"note\"            desc=\"Notes on the income\"                                                                                    />");
		sb.append("     <attr   name=\"PaymentType\"      xs:type=\"string\"     readonly=\"false\"                other:xPath=\"payment_type\"    desc=\"Optional type of payment made. “Check”, “Credit”, “Cash”, etc.\"                                         />");
		sb.append("     <attr   name=\"Source\"           xs:type=\"string\"     readonly=\"false\"                other:xPath=\"source\"          desc=\"Source of external income. E.g. Shopify, Etsy, Farmers’ Market\"                                         />");
		sb.append("     <attr   name=\"Sourceid\"         xs:type=\"unknown\"    readonly=\"false\"                other:xPath=\"sourceid\"        desc=\"Source ID\"                                                                                              />");
		// TaxesAggregate is writable and carries the taxes array as one aggregate value.
		// OtherIncomesTaxes exposes the same array as rows.
		sb.append("     <attr   name=\"TaxesAggregate\"   xs:type=\"string\"     readonly=\"false\"                other:xPath=\"taxes\"           desc=\"Taxes Aggregate\"                                                               other:aggregate=\"true\"   />");
		sb.append("     <attr   name=\"UpdatedAt\"        xs:type=\"datetime\"   readonly=\"true\"                 other:xPath=\"updated_at\"      desc=\"Time the other income entry was last updated, YYYY-MM-DD HH:MM:SS format\"                               />");
		sb.append("     <attr   name=\"Userid\"           xs:type=\"unknown\"    readonly=\"true\"                 other:xPath=\"userid\"          desc=\"User Id\"                                                                                                />");
		sb.append("     <attr   name=\"VisState\"         xs:type=\"integer\"    readonly=\"true\"                 other:xPath=\"vis_state\"       desc=\"0 for active,1 for deleted,2 for archived(more info on vis_state)\"                                      />");
		sb.append("   </rsb:info>");
		// entityName and listName are both other_income, so the single-record and list names are
		// the same string here.
		sb.append("   <rsb:set attr=\"tableName\" value=\"OtherIncomes\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"other_income\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"other_income\" />");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/other_incomes/other_incomes\" />");
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under OTHERINCOMES.RSD.
		freshbooksschemas.put("OTHERINCOMES.RSD", sb.toString());
		sb.setLength(0);
		// OtherIncomesTaxes definition: a read-only view producing one row per entry of each
		// income's taxes array.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		sb.append("   <rsb:info title=\"OtherIncomesTaxes\" desc=\"Other Income is for recording income that doesn’t require an invoice and is received through other means.\">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// IncomeId sets other:useSubRepeat="false" and reads the parent income's incomeid. Amount
		// and Name come from each tax entry, so an income with two taxes yields two rows sharing
		// one IncomeId.
		sb.append("     <attr   name=\"IncomeId\"   xs:type=\"integer\"   other:xPath=\"incomeid\"   other:useSubRepeat=\"false\"   desc=\"Unique identifier of this other income entry within the business\"   />");
		sb.append("     <attr   name=\"Amount\"     xs:type=\"string\"    other:xPath=\"amount\"     other:useSubRepeat=\"true\"    desc=\"Amount of the income, to two decimal places\"                        />");
		sb.append("     <attr   name=\"Name\"       xs:type=\"string\"    other:xPath=\"name\"       other:useSubRepeat=\"true\"    desc=\"Name of the tax\"                                                    />");
		sb.append("   </rsb:info>");
		sb.append("   <rsb:set attr=\"tableName\" value=\"OtherIncomesTaxes\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"other_income\" />");
		sb.append("   <rsb:set attr=\"listName\" value=\"other_income\" />");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// SubRepeatElement taxes/ makes each tax entry its own row. The URI is the same endpoint
		// as OtherIncomes.
		sb.append("   <rsb:set attr=\"SubRepeatElement\" value=\"taxes/\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/other_incomes/other_incomes\" />");
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under OTHERINCOMESTAXES.RSD.
		freshbooksschemas.put("OTHERINCOMESTAXES.RSD", sb.toString());
		sb.setLength(0);
		// Payments definition: a read/write table of payments on invoices.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Payments\"    desc=\"Payments are a record of the payments made on your invoices.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key and is readonly. AccountingSystemId, ClientId, Gateway, OverpaymentId and
		// Updated are also readonly; the remaining columns are writable, and none is marked
		// required.
		sb.append("    <attr  name=\"Id\"                        xs:type=\"integer\"   readonly=\"true\"   key=\"true\"     other:xPath=\"id\"                   desc=\"The unique identifier of the payment.\"/>");
		sb.append("    <attr  name=\"AccountingSystemId\"        xs:type=\"string\"    readonly=\"true\"                  other:xPath=\"accounting_systemid\"  desc=\"The unique identifier of the business the client exists on.\"/>");
		sb.append("    <attr  name=\"Amount\"                    xs:type=\"decimal\"   readonly=\"false\"                 other:xPath=\"amount/amount\"        desc=\"Amount paid on invoice to two decimal places.\"/>");
		sb.append("    <attr  name=\"ClientId\"                  xs:type=\"integer\"   readonly=\"true\"                  other:xPath=\"clientid\"             desc=\"Identifier of client who made the payment.\"/>");
		// Code reads the flat field code, while Amount reads the nested amount/amount. The
		// currency therefore comes from a top-level field here rather than from amount/code.
		sb.append("    <attr  name=\"Code\"                      xs:type=\"string\"    readonly=\"false\"                 other:xPath=\"code\"                 desc=\"Three-letter currency code of payment.\"/>");
		sb.append("    <attr  name=\"CreditId\"                  xs:type=\"integer\"   readonly=\"false\"                 other:xPath=\"creditid\"             desc=\"Identifier of related credit.\"/>");
		sb.append("    <attr  name=\"Date\"                      xs:type=\"string\"    readonly=\"false\"                 other:xPath=\"date\"                 desc=\"Date the payment was made. (YYYY-MM-DD)\"/>");
		sb.append("    <attr  name=\"FromCredit\"                xs:type=\"boolean\"   readonly=\"false\"                 other:xPath=\"from_credit\"          desc=\"Indicates whether or not the payment was converted from a credit on a client's account.\"/>");
		sb.append("    <attr  name=\"Gateway\"                   xs:type=\"string\"    readonly=\"true\"                  other:xPath=\"gateway\"              desc=\"The payment processor used, if any.\"/>");
		sb.append("    <attr  name=\"InvoiceId\"                 xs:type=\"integer\"   readonly=\"false\"                 other:xPath=\"invoiceid\"            desc=\"The identifier of the related invoice.\"/>");
		sb.append("    <attr  name=\"Note\"                      xs:type=\"string\"    readonly=\"false\"                 other:xPath=\"note\"                 desc=\"Notes on payment, often used for credit card reference number.\"/>");
		sb.append("    <attr  name=\"OrderId\"                   xs:type=\"integer\"   readonly=\"false\"                 other:xPath=\"orderid\"              desc=\"Identifier of related order.\"/>");
		sb.append("    <attr  name=\"OverpaymentId\"             xs:type=\"integer\"   readonly=\"true\"                  other:xPath=\"overpaymentid\"        desc=\"Identifier of related overpayment if relevant.\"/>");
		sb.append("    <attr  name=\"TransactionId\"             xs:type=\"integer\"   readonly=\"false\"                 other:xPath=\"transactionid\"        desc=\"Identifier of the related transaction. (deprecated)\"/>");
		sb.append("    <attr  name=\"Type\"                      xs:type=\"string\"    readonly=\"false\"                 other:xPath=\"type\"                 desc=\"The type of the payment: 'Check', 'Credit', 'Cash', etc. \"/>");
		sb.append("    <attr  name=\"Updated\"                   xs:type=\"datetime\"  readonly=\"true\"                  other:xPath=\"updated\"              desc=\"Date object was last updated. (YYYY-MM-DD)\"/>");
		sb.append("    <attr  name=\"VisState\"                  xs:type=\"integer\"   readonly=\"false\"                 other:xPath=\"vis_state\"            desc=\"0 for active, 1 for deleted.\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName payment and listName payments, and all four method scripts
		// follow.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Payments\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"payment\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"payments\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\"/>");
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/payments/payments\"/>");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under PAYMENTS.RSD.
		freshbooksschemas.put("PAYMENTS.RSD", sb.toString());
		sb.setLength(0);
		// PaymentsCollectedReport definition: a read-only report view with one row per collected
		// payment and no key column.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"PaymentsCollectedReport\"                                            desc=\"The Payments Collected Report shows details regarding collected payments made to your business.\">");
		sb.append("    <!-- Column definitions -->");
		// No column sets other:useSubRepeat, and none is readonly or key. Each column reads one
		// field of the entries under payments_collected.
		sb.append("    <attr  name=\"InvoiceId\"       xs:type=\"string\"      other:xPath=\"invoiceid\"        desc=\"The unique id of the invoice.\"/>");
		sb.append("    <attr  name=\"ClientId\"        xs:type=\"string\"      other:xPath=\"clientid\"         desc=\"The unique id of the client.\"/>");
		sb.append("    <attr  name=\"Amount\"          xs:type=\"decimal\"     other:xPath=\"amount/amount\"    desc=\"Amount paid on invoice to two decimal places.\"/>");
		sb.append("    <attr  name=\"Code\"            xs:type=\"string\"      other:xPath=\"amount/code\"      desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"Client\"          xs:type=\"string\"      other:xPath=\"client\"           desc=\"The name of the business client belongs to.\"/>");
		sb.append("    <attr  name=\"Description\"     xs:type=\"string\"      other:xPath=\"description\"      desc=\"The description of the payment.\"/>");
		sb.append("    <attr  name=\"Date\"            xs:type=\"date\"        other:xPath=\"date\"             desc=\"The date of the payment.\"/>");
		sb.append("    <attr  name=\"InvoiceNumber\"   xs:type=\"string\"      other:xPath=\"invoice_number\"   desc=\"A custom id for the invoice.\"/>");
		sb.append("    <attr  name=\"Method\"          xs:type=\"string\"      other:xPath=\"method\"           desc=\"Method of payment.\"/>");
		// StartDate and EndDate are inputs for the report's date range.
		sb.append("    <input name=\"StartDate\"                                                            desc=\"The starting date for the expense report query.\" />");
		sb.append("    <input name=\"EndDate\"                                                              desc=\"Will only return invoices that were created before the given date.\" />");
		sb.append("");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"         value=\"PaymentsCollectedReport\"/>");
		sb.append("  <rsb:set attr=\"listName\"          value=\"payments\"/>");
		// RepeatElement selects payments_collected under /response/result, and listName payments
		// is set, but no entityName.
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/payments_collected/\" />");
		sb.append("  <rsb:set attr=\"uri\"               value=\"https://api.freshbooks.com/accounting/account/{accountid}/reports/accounting/payments_collected\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under PAYMENTSCOLLECTEDREPORT.RSD.
		freshbooksschemas.put("PAYMENTSCOLLECTEDREPORT.RSD", sb.toString());
		sb.setLength(0);
		// ProfitLossReport definition: a read-only report view of profit, income and expense
		// totals for reporting periods.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"ProfitLossReport\"                                                                                 desc=\"The Profit/Loss Report shows all the information involving both your Profits and Losses.\">");
		sb.append("    <!-- Column definitions -->");
		// These columns use other:internalName with an {i} placeholder instead of an other:xPath.
		// The names net_profit_data_{i}_amount and the rest pair each figure with its currency
		// code for period number i.
		sb.append("    <attr  name=\"ProfitsAmount\"      xs:type=\"decimal\"       other:internalName=\"net_profit_data_{i}_amount\"         desc=\"Amount of total profits.\"/>");
		sb.append("    <attr  name=\"ProfitsCode\"        xs:type=\"string\"        other:internalName=\"net_profit_data_{i}_code\"           desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"IncomesAmount\"      xs:type=\"decimal\"       other:internalName=\"total_income_data_{i}_amount\"       desc=\"Amount of total incomes.\"/>");
		sb.append("    <attr  name=\"IncomesCode\"        xs:type=\"string\"        other:internalName=\"total_income_data_{i}_code\"         desc=\"Three-letter currency code.\"/>");
		sb.append("    <attr  name=\"ExpensesAmount\"     xs:type=\"decimal\"       other:internalName=\"total_expenses_data_{i}_amount\"     desc=\"Amount of total expenses.\"/>");
		sb.append("    <attr  name=\"ExpensesCode\"       xs:type=\"string\"        other:internalName=\"total_expenses_data_{i}_code\"       desc=\"Three-letter currency code.\"/>");
		// FromDate and ToDate declare neither an xPath nor an internalName, so their source is not
		// stated in this definition.
		sb.append("    <attr  name=\"FromDate\"           xs:type=\"date\"                                                                  desc=\"The beginning date of the report.\"/>");
		sb.append("    <attr  name=\"ToDate\"             xs:type=\"date\"                                                                  desc=\"The ending date of the report.\"/>");
		sb.append("");
		// StartDate and EndDate are inputs for the report's date range.
		sb.append("        <input name=\"StartDate\"                                                                                          desc=\"    the starting date for the expense report query.\" />");
		sb.append("    <input name=\"EndDate\"                                                                                            desc=\"Will only return invoices that were created before the given date.\" />");
		sb.append("");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"         value=\"ProfitLossReport\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\"     value=\"/response/result/profitloss/\" />");
		// The query string fixes resolution=3m in the URI, so every request to this endpoint
		// carries that parameter.
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/reports/accounting/profitloss_entity?resolution=3m\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under PROFITLOSSREPORT.RSD.
		freshbooksschemas.put("PROFITLOSSREPORT.RSD", sb.toString());
		sb.setLength(0);
		// Projects definition: a read/write table served by the projects API, not the accounting
		// API.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Projects\"                                                                          desc=\"Projects in FreshBooks are used to track business projects and related information such as hourly rate, service(s) being offered, projected end date...etc.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key and is readonly. Title, ClientId, FixedPrice and ProjectType are the only
		// readonly="false" columns.
		sb.append("    <attr  name=\"Id\"                xs:type=\"string\"    key=\"true\"   other:xPath=\"id\"             readonly=\"true\"    desc=\"Unique identifier of the project.\"/>");
		sb.append("    <attr  name=\"Title\"             xs:type=\"string\"                 other:xPath=\"title\"          readonly=\"false\"    desc=\"Title of the project.\"/>");
		sb.append("    <attr  name=\"ClientId\"          xs:type=\"string\"                 other:xPath=\"client_id\"      readonly=\"false\"    desc=\"Unique identifier of the client.\"/>");
		sb.append("    <attr  name=\"GroupId\"           xs:type=\"string\"                 other:xPath=\"group_id\"       readonly=\"true\"    desc=\"Unique id of group membership.\"/>");
		sb.append("    <attr  name=\"FixedPrice\"        xs:type=\"decimal\"                other:xPath=\"fixed_price\"    readonly=\"false\"    desc=\"Used for flat-rate projects. Represents the amount being charged to the client for the project.\"/>");
		sb.append("    <attr  name=\"UpdatedAt\"         xs:type=\"datetime\"               other:xPath=\"updated_at\"     readonly=\"true\"    desc=\"The time the project was last updated.\"/>");
		sb.append("    <attr  name=\"Sample\"            xs:type=\"boolean\"                other:xPath=\"sample\"         readonly=\"true\"    desc=\"True if project is sample.\"/>");
		sb.append("    <attr  name=\"Active\"            xs:type=\"boolean\"                other:xPath=\"active\"         readonly=\"true\"    desc=\"Whether the project is active or not.\"/>");
		sb.append("    <attr  name=\"Rate\"              xs:type=\"string\"                 other:xPath=\"rate\"           readonly=\"true\"    desc=\"The hourly rate of the project. Only applies to hourly_rate projects.\"/>");
		sb.append("    <attr  name=\"ProjectType\"       xs:type=\"string\"                 other:xPath=\"project_type\"   readonly=\"false\"    desc=\"Type of project: fixed_price, hourly_rate.\"/>");
		sb.append("    <attr  name=\"Description\"       xs:type=\"string\"                 other:xPath=\"description\"    readonly=\"true\"    desc=\"Description of project.\"/>");
		sb.append("    <attr  name=\"LoggedDuration\"    xs:type=\"integer\"                other:xPath=\"logged_duration\" readonly=\"true\"    desc=\"The time logged for the project in seconds.\"/>");
		sb.append("    <attr  name=\"Internal\"          xs:type=\"boolean\"                other:xPath=\"internal\"       readonly=\"true\"    desc=\"Clarifies that the project is internally within the company (client is the company).\"/>");
		sb.append("    <attr  name=\"DueDate\"           xs:type=\"date\"                   other:xPath=\"due_date\"       readonly=\"true\"    desc=\"Date of projected completion.\"/>");
		sb.append("    <attr  name=\"Complete\"          xs:type=\"boolean\"                other:xPath=\"complete\"       readonly=\"true\"    desc=\"Whether the project is completed or not.\"/>");
		sb.append("    <attr  name=\"BilledAmount\"      xs:type=\"decimal\"                other:xPath=\"billed_amount\"  readonly=\"true\"    desc=\"The amount billed for the project.\"/>");
		sb.append("    <attr  name=\"BilledStatus\"      xs:type=\"string\"                 other:xPath=\"billed_status\"  readonly=\"true\"    desc=\"Shows the billed status.\"/>");
		sb.append("    <attr  name=\"BillingMethod\"     xs:type=\"string\"                 other:xPath=\"billing_method\" readonly=\"true\"    desc=\"The method of payment for the project.\"/>");
		sb.append("    <attr  name=\"CreatedAt\"         xs:type=\"datetime\"               other:xPath=\"created_at\"     readonly=\"true\"    desc=\"The date/time the project was created.\"/>");
		sb.append("    <attr  name=\"Budget\"            xs:type=\"integer\"                other:xPath=\"budget\"         readonly=\"true\"    desc=\"Budget for project.\"/>");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Projects\"/>");
		sb.append("");
		// entityName project is set, but no listName. The empty fragment before this one appends
		// nothing.
		sb.append("    <rsb:set attr=\"entityName\" value=\"project\" />");
		// RepeatElement is /projects/, not /response/result/, matching the projects API's response
		// shape rather than the accounting one.
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/projects/\" />");
		// The URI takes a {businessid} placeholder, not {accountid}, because it sits under
		// projects/business.
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/projects/business/{businessid}/projects\" />");
		// singleElementXPath names project as a field path. It is set here and on TimeEntries, and
		// on no other definition in this catalog.
		sb.append("  <rsb:set attr=\"singleElementXPath\" value=\"project\" />");
		sb.append("  <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		// This fragment is only a space, so it adds whitespace between the GET and POST scripts
		// and nothing else.
		sb.append(" ");
		sb.append("     <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under PROJECTS.RSD.
		freshbooksschemas.put("PROJECTS.RSD", sb.toString());
		sb.setLength(0);
		// Staff definition: a table of staff members with GET, MERGE and DELETE scripts but no
		// POST, so it has no insert handler.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Staff\"    desc=\"Staff are your employees. Staff created via this endpoint are only Accounting representations of the staff members of your business, for the purpose of ownership of invoices, expenses, etc. To create staff members for actual use please use the Staff Invitation flow in the new FreshBooks' web interface.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key. No column sets readonly or required, and APIToken reads api_token.
		sb.append("    <attr  name=\"Id\"                        xs:type=\"integer\"  key=\"true\"   other:xPath=\"id\"                  desc=\"The unique identifier of the staff member to this business id.\"/>");
		sb.append("    <attr  name=\"AccountingSystemId\"        xs:type=\"string\"                other:xPath=\"accounting_systemid\" desc=\"The unique identifier of the business staff member exists on.\"/>");
		sb.append("    <attr  name=\"APIToken\"                  xs:type=\"string\"                other:xPath=\"api_token\"           desc=\"Token used for Classic API. (deprecated)\"/>");
		sb.append("    <attr  name=\"BusinessPhone\"             xs:type=\"string\"                other:xPath=\"bus_phone\"           desc=\"The business phone number.\"/>");
		sb.append("    <attr  name=\"CurrencyCode\"              xs:type=\"string\"                other:xPath=\"currency_code\"       desc=\"Three-digit shortcode for preferred currency.\"/>");
		sb.append("    <attr  name=\"DisplayName\"               xs:type=\"string\"                other:xPath=\"display_name\"        desc=\"Name chosen by staff member to display.\"/>");
		sb.append("    <attr  name=\"Email\"                     xs:type=\"string\"                other:xPath=\"email\"               desc=\"Email address for staff member.\"/>");
		sb.append("    <attr  name=\"Fax\"                       xs:type=\"string\"                other:xPath=\"fax\"                 desc=\"Fax number for staff member.\"/>");
		sb.append("    <attr  name=\"FirstName\"                 xs:type=\"string\"                other:xPath=\"fname\"               desc=\"First name of staff member.\"/>");
		sb.append("    <attr  name=\"HomePhone\"                 xs:type=\"string\"                other:xPath=\"home_phone\"          desc=\"Staff member's home phone number.\"/>");
		sb.append("    <attr  name=\"Language\"                  xs:type=\"string\"                other:xPath=\"language\"            desc=\"Staff member's selected language.\"/>");
		sb.append("    <attr  name=\"LastLogin\"                 xs:type=\"datetime\"              other:xPath=\"last_login\"          desc=\"Date and time the staff account was last logged into.\"/>");
		sb.append("    <attr  name=\"Level\"                     xs:type=\"integer\"               other:xPath=\"level\"               desc=\"Description of staff member access level. (deprecated)\"/>");
		sb.append("    <attr  name=\"LastName\"                  xs:type=\"string\"                other:xPath=\"lname\"               desc=\"Last name of staff member.\"/>");
		sb.append("    <attr  name=\"MobilePhone\"               xs:type=\"string\"                other:xPath=\"mob_phone\"           desc=\"Staff member's mobile phone number.\"/>");
		sb.append("    <attr  name=\"Note\"                      xs:type=\"string\"                other:xPath=\"note\"                desc=\"Notes about staff member.\"/>");
		sb.append("    <attr  name=\"Logins\"                    xs:type=\"integer\"               other:xPath=\"num_logins\"          desc=\"Number of times the staff member has logged in.\"/>");
		sb.append("    <attr  name=\"Organization\"              xs:type=\"string\"                other:xPath=\"organization\"        desc=\"Organization the staff member is affiliated with.\"/>");
		// Billing address columns read the same p_ prefixed fields as Clients (p_city, p_code,
		// p_country, p_province, p_street, p_street2).
		sb.append("    <attr  name=\"BillingCity\"               xs:type=\"string\"                other:xPath=\"p_city\"              desc=\"Staff member's billing address city.\"/>");
		sb.append("    <attr  name=\"BillingCode\"               xs:type=\"string\"                other:xPath=\"p_code\"              desc=\"Staff member's billing address zip code.\"/>");
		sb.append("    <attr  name=\"BillingCountry\"            xs:type=\"string\"                other:xPath=\"p_country\"           desc=\"Staff member's billing address country.\"/>");
		sb.append("    <attr  name=\"BillingProvince\"           xs:type=\"string\"                other:xPath=\"p_province\"          desc=\"Staff member's billing address province.\"/>");
		sb.append("    <attr  name=\"BillingStreet\"             xs:type=\"string\"                other:xPath=\"p_street\"            desc=\"Staff member's billing address primary street information.\"/>");
		sb.append("    <attr  name=\"BillingStreet2\"            xs:type=\"string\"                other:xPath=\"p_street2\"           desc=\"Staff member's billing address secondary street information.\"/>");
		sb.append("    <attr  name=\"Rate\"                      xs:type=\"string\"                other:xPath=\"rate\"                desc=\"Rate this staff member is billed at.\"/>");
		sb.append("    <attr  name=\"SignupDate\"                xs:type=\"datetime\"              other:xPath=\"signup_date\"         desc=\"Date the staff member account was created. (YYYY-MM-DD HH:MM:SS)\"/>");
		sb.append("    <attr  name=\"Updated\"                   xs:type=\"datetime\"              other:xPath=\"updated\"             desc=\"Date the staff member account was last updated. (YYYY-MM-DD HH:MM:SS)\"/>");
		sb.append("    <attr  name=\"Username\"                  xs:type=\"string\"                other:xPath=\"username\"            desc=\"Username specified for the staff member; randomly assigned if none specified at creation time.\"/>");
		sb.append("    <attr  name=\"VisState\"                  xs:type=\"integer\"               other:xPath=\"vis_state\"           desc=\"Visibility state: 'active,' 'deleted,' or 'archived.'\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName and listName both set to staff, while the endpoint path is
		// users/staffs.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Staff\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"staff\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"staff\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/users/staffs\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"MERGE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"DELETE\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under STAFF.RSD.
		freshbooksschemas.put("STAFF.RSD", sb.toString());
		sb.setLength(0);
		// Systems definition: a read-only table of accounting systems with only a GET handler.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Systems\"                                                                                       desc=\"An Accounting System represents an entity that can send invoices. It is the central point of association between all of a single Administrator of a single Business, Invoices, Clients, Staff, Expenses, and Reports.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key, reads systemid, and is marked both readonly="true" and required="true".
		sb.append("    <attr  name=\"Id\"                  xs:type=\"integer\"    other:xPath=\"systemid\"  readonly=\"true\"   key=\"true\"   desc=\"The unique identifier of the system.\"   required=\"true\" />");
		sb.append("    <attr  name=\"AccountId\"           xs:type=\"string\"     other:xPath=\"accountid\"                                desc=\"The second unique identifier for the system.\"/>");
		sb.append("    <attr  name=\"Active\"              xs:type=\"boolean\"    other:xPath=\"active\"                                   desc=\"Indicates whether the system is live or cancelled.\"/>");
		// Amount reads gst_amount/amount while GSTAmount reads gst_amount, so both columns draw on
		// the gst_amount field.
		sb.append("    <attr  name=\"Amount\"              xs:type=\"decimal\"    other:xPath=\"gst_amount/amount\"                        desc=\"Two-place decimal formatted amount being paid for the system.\"/>");
		sb.append("    <attr  name=\"AutoBill\"            xs:type=\"integer\"    other:xPath=\"auto_bill\"                                desc=\"Count of the number of autobills the system is allowed to have.\"/>");
		sb.append("    <attr  name=\"BillingStatus\"       xs:type=\"string\"     other:xPath=\"billing_status\"                           desc=\"Description of whether the owner of the system has paid when they were supposed to.\"/>");
		sb.append("    <attr  name=\"BusinessPhone\"       xs:type=\"string\"     other:xPath=\"bus_phone\"                                desc=\"Main phone number for the business.\"/>");
		sb.append("    <attr  name=\"BusinessType\"        xs:type=\"string\"     other:xPath=\"business_type\"                            desc=\"A description of the business.\"/>");
		sb.append("    <attr  name=\"City\"                xs:type=\"string\"     other:xPath=\"city\"                                     desc=\"The city this business is based in.\"/>");
		sb.append("    <attr  name=\"Code\"                xs:type=\"string\"     other:xPath=\"code\"                                     desc=\"The postal code for the business.\"/>");
		sb.append("    <attr  name=\"Country\"             xs:type=\"string\"     other:xPath=\"country\"                                  desc=\"The country this business is based in.\"/>");
		sb.append("    <attr  name=\"CurrencyCode\"        xs:type=\"string\"     other:xPath=\"currency_code\"                            desc=\"The default three-letter currency code for the business.\"/>");
		sb.append("    <attr  name=\"Date\"                xs:type=\"date\"       other:xPath=\"date\"                                     desc=\"The signup date. (YYYY-MM-DD)\"/>");
		sb.append("    <attr  name=\"DiscountId\"          xs:type=\"string\"     other:xPath=\"discountid\"                               desc=\"Identifier for tracking discounts (internal use).\"/>");
		sb.append("    <attr  name=\"DaylightSavingsTime\" xs:type=\"string\"     other:xPath=\"dst\"                                      desc=\"Indicates whether to use daylight savings time version of system's timezone.\"/>");
		sb.append("    <attr  name=\"Duration\"            xs:type=\"integer\"    other:xPath=\"duration\"                                 desc=\"(deprecated)\"/>");
		sb.append("    <attr  name=\"Email\"               xs:type=\"string\"     other:xPath=\"email\"                                    desc=\"The administrator email.\"/>");
		sb.append("    <attr  name=\"Fax\"                 xs:type=\"string\"     other:xPath=\"fax\"                                      desc=\"The fax number for a business.\"/>");
		sb.append("    <attr  name=\"GSTAmount\"           xs:type=\"decimal\"    other:xPath=\"gst_amount\"                               desc=\"The two-place decimal formatted amount of gst being paid for the system.\"/>");
		sb.append("    <attr  name=\"HeardAboutUsVia\"     xs:type=\"string\"     other:xPath=\"heard_about_us_via\"                       desc=\"Channel system came to Freshbooks through.\"/>");
		sb.append("    <attr  name=\"InfoEmail\"           xs:type=\"string\"     other:xPath=\"info_email\"                               desc=\"The public email address to display.\"/>");
		sb.append("    <attr  name=\"IP\"                  xs:type=\"string\"     other:xPath=\"ip\"                                       desc=\"The signup IP address.\"/>");
		sb.append("    <attr  name=\"LandingUrl\"          xs:type=\"string\"     other:xPath=\"landing_url\"                              desc=\"The landing url used for analytics.\"/>");
		sb.append("    <attr  name=\"MasterlockBilling\"   xs:type=\"string\"     other:xPath=\"masterlock_billing\"                       desc=\"Indicates whether a system is billed via a particular service.\"/>");
		sb.append("    <attr  name=\"MobilePhone\"         xs:type=\"string\"     other:xPath=\"mob_phone\"                                desc=\"The mobile phone number for the business.\"/>");
		sb.append("    <attr  name=\"ModernSystem\"        xs:type=\"string\"     other:xPath=\"modern_system\"                            desc=\"Indicates whether the system belongs to the new version of FreshBooks or FreshBooks Classic.\"/>");
		sb.append("    <attr  name=\"Name\"                xs:type=\"string\"     other:xPath=\"name\"                                     desc=\"Descriptive name of the business.\"/>");
		sb.append("    <attr  name=\"Clients\"             xs:type=\"integer\"    other:xPath=\"num_clients\"                              desc=\"Number of clients allowed on business.\"/>");
		sb.append("    <attr  name=\"Staff\"               xs:type=\"string\"     other:xPath=\"num_staff\"                                desc=\"Number of staff allowed on business.\"/>");
		sb.append("    <attr  name=\"PaymentAmount\"       xs:type=\"decimal\"    other:xPath=\"payment_amount\"                           desc=\"Two-place decimal formatted amount being paid for system.\"/>");
		sb.append("    <attr  name=\"PaymentFrequency\"    xs:type=\"integer\"    other:xPath=\"payment_frequency\"                        desc=\"How many months per pay cycle. (internal)\"/>");
		sb.append("    <attr  name=\"Province\"            xs:type=\"string\"     other:xPath=\"province\"                                 desc=\"The province or state of the business.\"/>");
		sb.append("    <attr  name=\"ReferralId\"          xs:type=\"string\"     other:xPath=\"referralid\"                               desc=\"A referral ID for analytics.\"/>");
		sb.append("    <attr  name=\"ReferringUrl\"        xs:type=\"string\"     other:xPath=\"referring_url\"                            desc=\"Tracks origin of user signup for analytics.\"/>");
		sb.append("    <attr  name=\"Salutation\"          xs:type=\"string\"     other:xPath=\"salutation\"                               desc=\"The preferred greeting of the user.\"/>");
		sb.append("    <attr  name=\"SizeLimit\"           xs:type=\"integer\"    other:xPath=\"size_limit\"                               desc=\"(deprecated)\"/>");
		sb.append("    <attr  name=\"SplitToken\"          xs:type=\"string\"     other:xPath=\"split_token\"                              desc=\"Used for tracking split tests.\"/>");
		sb.append("    <attr  name=\"Street\"              xs:type=\"string\"     other:xPath=\"street\"                                   desc=\"The first line of the street of the business.\"/>");
		sb.append("    <attr  name=\"Street2\"             xs:type=\"string\"     other:xPath=\"street2\"                                  desc=\"The second line of the street of the business.\"/>");
		sb.append("    <attr  name=\"TestSystem\"          xs:type=\"string\"     other:xPath=\"test_system\"                              desc=\"Indicates whether this system is marked by FreshBooks as a test system.\"/>");
		sb.append("    <attr  name=\"Timezone\"            xs:type=\"string\"     other:xPath=\"timezone\"                                 desc=\"The timezone the business is in. (deprecated)\"/>");
		sb.append("    <attr  name=\"TimezoneId\"          xs:type=\"integer\"    other:xPath=\"timezoneid\"                               desc=\"The identifier of the timezone the business is in. (deprecated)\"/>");
		sb.append("      </rsb:info>");
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Systems\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"system\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		// This URI needs both {accountid} and {businessid}, so both values must be known to
		// request a system. No other URI in this catalog uses both placeholders.
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/systems/systems/{businessid}\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under SYSTEMS.RSD.
		freshbooksschemas.put("SYSTEMS.RSD", sb.toString());
		sb.setLength(0);
		// Sys_Connect definition: a system table with no columns whose script calls
		// freshbooksadoTestConnection directly. It uses no method-specific rsb:script element.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"Sys_Connect\" description=\"This is a system table that allows you to test a connection.\">");
		sb.append("  </rsb:info>");
		sb.append("  ");
		sb.append("  <rsb:call op=\"freshbooksadoTestConnection\"/>");
		sb.append("  ");
				sb.append("</rsb:script>");
		// Stored under SYS_CONNECT.RSD.
		freshbooksschemas.put("SYS_CONNECT.RSD", sb.toString());
		sb.setLength(0);
		// Sys_Indexes definition: a system table that lists index metadata through the
		// coreListIndexes operation.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"Sys_Indexes\" description=\"This is a system table that lists the indexes of the table.\">");
		// Only IsUnique and IsPrimary declare an xs:type (boolean); the other columns give only a
		// name and description.
		sb.append("    <attr name=\"IndexName\"                    desc=\"The name of the index.\" />");
		sb.append("    <attr name=\"ColumnName\"                   desc=\"The name of the column.\" />");
		sb.append("    <attr name=\"CatalogName\"                  desc=\"The name of the catalog.\" />");
		sb.append("    <attr name=\"SchemaName\"                   desc=\"The name of the schema.\" />");
		sb.append("    <attr name=\"TableName\"                    desc=\"The name of the table.\" />");
		sb.append("    <attr name=\"IsUnique\"   xs:type=\"boolean\" desc=\"Indicates whether the index value is unique.\"/>");
		sb.append("    <attr name=\"IsPrimary\"  xs:type=\"boolean\" desc=\"Indicates whether the column is primary key.\"  />");
		sb.append("    <attr name=\"Type\"                         desc=\"The type of the column.\" />");
		sb.append("    <attr name=\"SortOrder\"                    desc=\"The order used in the collation of the index.\" />");
		sb.append("");
		// TableName is declared both as a column and as an input, so a query can filter on the
		// table whose indexes are listed.
		sb.append("        <input name=\"TableName\" desc=\"The name of the table to list indexes for.\" />");
		sb.append("  </rsb:info>");
		sb.append("  <rsb:push op=\"coreListIndexes\" />");
				sb.append("</rsb:script>");
		// Stored under SYS_INDEXES.RSD.
		freshbooksschemas.put("SYS_INDEXES.RSD", sb.toString());
		sb.setLength(0);
		// The whole Tasks definition is one literal. Because the other definitions are joined with
		// no separators anyway, this yields the same kind of single-line string: a read-only tasks
		// table under projects/tasks with RepeatElement /response/result/tasks/ and only a GET
		// script.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">  <rsb:info title=\"Tasks\"                                                                      desc=\"Tasks in Freshbooks represent services that your business offers to clients. Tasks are used to keep track of details of the service such as name and hourly rate.\">    <!-- Column definitions -->    <attr  name=\"Id\"             xs:type=\"string\"   key=\"true\"    other:xPath=\"id\"             desc=\"Unique identifier of the task.\"/>    <attr  name=\"Name\"           xs:type=\"string\"                 other:xPath=\"name\"           desc=\"The name of the task.\"/>    <attr  name=\"UpdatedAt\"      xs:type=\"datetime\"               other:xPath=\"updated\"        desc=\"The Date/Time the task was last updated\"/>    <attr  name=\"Description\"    xs:type=\"string\"                 other:xPath=\"description\"    desc=\"The description of the task.\"/>    <attr  name=\"RateAmount\"     xs:type=\"decimal\"                other:xPath=\"rate/amount\"    desc=\"The hourly amount charged for the task.\"/>    <attr  name=\"RateCode\"       xs:type=\"string\"                 other:xPath=\"rate/code\"      desc=\"The currency of the rate.\"/>    <attr  name=\"Billable\"       xs:type=\"boolean\"                other:xPath=\"billable\"       desc=\"True if the task is billable.\"/>    <attr  name=\"Tax1\"           xs:type=\"decimal\"                other:xPath=\"tax1\"           desc=\"Amount of first tax.\"/>    <attr  name=\"Tax2\"           xs:type=\"decimal\"                other:xPath=\"tax2\"           desc=\"Amount of second tax.\"/>    <attr  name=\"VisState\"       xs:type=\"integer\"                other:xPath=\"vis_state\"      desc=\"0 marks the task as active, 1 if inactive.\"/>      </rsb:info>  <rsb:set attr=\"tableName\"     value=\"Tasks\"/>  <rsb:set attr=\"RepeatElement\" value=\"/response/result/tasks/\" />  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/projects/tasks\" />    <rsb:script method=\"GET\">    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">      <rsb:push item=\"toout\"/>    </rsb:call>  </rsb:script></rsb:script>");
		// Stored under TASKS.RSD.
		freshbooksschemas.put("TASKS.RSD", sb.toString());
		sb.setLength(0);
		// Taxes definition: a read/write table of saved taxes.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("  <rsb:info title=\"Taxes\"    desc=\"FreshBooks allows you to store your previously used taxes to re-apply conveniently.\">");
		sb.append("    <!-- Column definitions -->");
		// Id is the key and is readonly. TaxId, a second readonly identifier, reads taxid and is
		// described as unique within the business.
		sb.append("    <attr  name=\"Id\"                        xs:type=\"integer\"       other:xPath=\"id\"   readonly=\"true\"  key=\"true\" desc=\"The unique identifier of the tax.\"/>");
		sb.append("    <attr  name=\"AccountingSystemId\"        xs:type=\"string\"        other:xPath=\"accounting_systemid\"  readonly=\"true\"            desc=\"The unique identifier of the business the client exists on.\"/>");
		// Amount is described as a string-decimal percentage, so it holds the tax rate, not a
		// money amount.
		sb.append("    <attr  name=\"Amount\"                    xs:type=\"decimal\"       other:xPath=\"amount\"               readonly=\"false\"            desc=\"The string-decimal representing percentage value of tax.\"/>");
		sb.append("    <attr  name=\"Compound\"                  xs:type=\"boolean\"       other:xPath=\"compound\"             readonly=\"false\"            desc=\"Indicates whether this is a compound tax to calculate on top of primary taxes.\"/>");
		sb.append("    <attr  name=\"Name\"                      xs:type=\"string\"        other:xPath=\"name\"                 readonly=\"false\"            desc=\"Identifiable name for the tax.\"/>");
		sb.append("    <attr  name=\"Number\"                    xs:type=\"string\"        other:xPath=\"number\"               readonly=\"false\"            desc=\"An external number that identifies the tax submission.\"/>");
		sb.append("    <attr  name=\"TaxId\"                     xs:type=\"integer\"       other:xPath=\"taxid\"                readonly=\"true\"            desc=\"The unique identifier of the tax within this business.\"/>");
		sb.append("    <attr  name=\"Updated\"                   xs:type=\"datetime\"      other:xPath=\"updated\"              readonly=\"true\"            desc=\"The date the staff object was last updated. (YYYY-MM-DD HH:MM:SS)\"/>");
		sb.append("      </rsb:info>");
		// Settings use entityName tax and listName taxes, and all four method scripts follow.
		sb.append("  <rsb:set attr=\"tableName\"     value=\"Taxes\"/>");
		sb.append("  <rsb:set attr=\"entityName\"    value=\"tax\"/>");
		sb.append("  <rsb:set attr=\"listName\"      value=\"taxes\"/>");
		sb.append("  <rsb:set attr=\"RepeatElement\" value=\"/response/result/\" />");
		sb.append("  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/accounting/account/{accountid}/taxes/taxes\" />");
		sb.append("    <rsb:script method=\"GET\">");
		sb.append("    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("      <rsb:push item=\"toout\"/>");
		sb.append("    </rsb:call>");
		sb.append("  </rsb:script>");
		sb.append("    <rsb:script method=\"POST\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaInsert\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"MERGE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaUpdate\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
		sb.append("   <rsb:script method=\"DELETE\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaDelete\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append("</rsb:script>");
		// Stored under TAXES.RSD.
		freshbooksschemas.put("TAXES.RSD", sb.toString());
		sb.setLength(0);
		// TaxSummaryReport definition: a read-only report view producing one row per tax of the
		// tax-summary report, with report-wide fields repeated on each row.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <!-- See Column Definitions to specify column behavior and use XPaths to extract column values from JSON. -->");
		sb.append("   <rsb:info title=\"TaxSummaryReport\" desc=\"The Tax Summary Report that outlines the taxes involved with your sales.\">");
		sb.append("     <!-- You can modify the name, type, and column size here. -->");
		// CashBased, CurrencyCode, DownloadToken, EndDate and StartDate set no other:useSubRepeat,
		// and neither do the TotalInvoiced columns. The tax columns set it to true.
		sb.append("     <attr   name=\"CashBased\"                    xs:type=\"boolean\"   readonly=\"true\"   other:xPath=\"cash_based\"                        desc=\"True toggles tax to be calculated on collected sales rather than billed\"                               />");
		sb.append("     <attr   name=\"CurrencyCode\"                 xs:type=\"string\"    readonly=\"true\"   other:xPath=\"currency_code\"                     desc=\"Three-letter currency code for overdue payments\"                                                       />");
		sb.append("     <attr   name=\"DownloadToken\"                xs:type=\"string\"    readonly=\"true\"   other:xPath=\"download_token\"                    desc=\"The download token allows you to download the report into a csv file\"                                  />");
		sb.append("     <attr   name=\"EndDate\"                      xs:type=\"date\"      readonly=\"true\"   other:xPath=\"end_date\"                          desc=\"The ending date for the tax summary report query\"                                                      />");
		sb.append("     <attr   name=\"StartDate\"                    xs:type=\"date\"      readonly=\"true\"   other:xPath=\"start_date\"                        desc=\"The starting date for the tax summary report query\"                                                    />");
		// Each per-tax figure is split into an amount column and a code column from its nested
		// object, for example taxable_amount_paid/amount and taxable_amount_paid/code.
		sb.append("     <attr   name=\"TaxableAmountPaid\"            xs:type=\"string\"    readonly=\"true\"   other:xPath=\"taxable_amount_paid/amount\"        desc=\"Taxable Amount Paid\"                                                       other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxableAmountPaidCode\"        xs:type=\"string\"    readonly=\"true\"   other:xPath=\"taxable_amount_paid/code\"          desc=\"Taxable Amount Paid Code\"                                                  other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxableAmountCollected\"       xs:type=\"string\"    readonly=\"true\"   other:xPath=\"taxable_amount_collected/amount\"   desc=\"Taxable Amount Collcted Amount\"                                            other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxableAmountCollectedCode\"   xs:type=\"string\"    readonly=\"true\"   other:xPath=\"taxable_amount_collected/code\"     desc=\"Taxable Amount Collected Code\"                                             other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxCollectedAmount\"           xs:type=\"string\"    readonly=\"true\"   other:xPath=\"tax_collected/amount\"              desc=\"Tax Collected Amount\"                                                      other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxCollectedCode\"             xs:type=\"string\"    readonly=\"true\"   other:xPath=\"tax_collected/code\"                desc=\"Tax Collected Code\"                                                        other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxName\"                      xs:type=\"string\"    readonly=\"true\"   other:xPath=\"tax_name\"                          desc=\"Tax Name\"                                                                  other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"NetTaxAmount\"                 xs:type=\"string\"    readonly=\"true\"   other:xPath=\"net_tax/amount\"                    desc=\"Net Tax Amount\"                                                            other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"NetTaxCode\"                   xs:type=\"string\"    readonly=\"true\"   other:xPath=\"net_tax/code\"                      desc=\"Net Tax Code\"                                                              other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"NetTaxableAmount\"             xs:type=\"string\"    readonly=\"true\"   other:xPath=\"net_taxable_amount/amount\"         desc=\"Net Taxable Amount\"                                                        other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"NetTaxableCode\"               xs:type=\"string\"    readonly=\"true\"   other:xPath=\"net_taxable_amount/code\"           desc=\"Net Taxable Amount Code\"                                                   other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxPaidAmount\"                xs:type=\"string\"    readonly=\"true\"   other:xPath=\"tax_paid/amount\"                   desc=\"Tax Paid Amount\"                                                           other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TaxPaidCode\"                  xs:type=\"string\"    readonly=\"true\"   other:xPath=\"tax_paid/code\"                     desc=\"Tax Paid Code\"                                                             other:useSubRepeat=\"true\"   />");
		sb.append("     <attr   name=\"TotalInvoicedAmount\"          xs:type=\"string\"    readonly=\"true\"   other:xPath=\"total_invoiced/amount\"             desc=\"Total Invoiced Amount\"                                                                                 />");
		sb.append("     <attr   name=\"TotalInvoicedCode\"            xs:type=\"string\"    readonly=\"true\"   other:xPath=\"total_invoiced/code\"               desc=\"Total Invoiced Code\"                                                                                   />");
		// StartDate and EndDate are declared as inputs and also as readonly columns read from
		// start_date and end_date, so the requested range can be passed in and read back from the
		// response.
		sb.append("     <input  name=\"StartDate\"                                                                                                          desc=\"The starting date for the expense report query.\"                                                       />");
		sb.append("     <input  name=\"EndDate\"                                                                                                            desc=\"Will only return invoices that were created before the given date.\"                                    />");
		sb.append("   </rsb:info>");
		sb.append("   <rsb:set attr=\"tableName\" value=\"TaxSummaryReport\" />");
		// SubRepeatElement# names taxes/ as the per-tax list inside the record selected by
		// RepeatElement /response/result/taxsummary.
		sb.append("   <rsb:set attr=\"SubRepeatElement#\" value=\"taxes/\" />");
		sb.append("   <rsb:set attr=\"RepeatElement\" value=\"/response/result/taxsummary\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/reports/accounting/taxsummary\" />");
		sb.append("   <rsb:script method=\"GET\">");
		sb.append("     <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">");
		sb.append("       <rsb:push item=\"toout\" />");
		sb.append("     </rsb:call>");
		sb.append("   </rsb:script>");
				sb.append(" </rsb:script>");
		// Stored under TAXSUMMARYREPORT.RSD.
		freshbooksschemas.put("TAXSUMMARYREPORT.RSD", sb.toString());
		sb.setLength(0);
		// The whole TimeEntries definition is one literal. It is a read-only table from the
		// time-tracking API, keyed by Id, with RepeatElement /time_entries/, a {businessid} URI,
		// singleElementXPath time_entry and only a GET script.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">  <rsb:info title=\"TimeEntries\"                                                                       desc=\"Time Entries represent time spent working for a client or project.\">    <!-- Column definitions -->    <attr  name=\"Id\"                 xs:type=\"string\"   key=\"true\"    other:xPath=\"id\"                desc=\"Unique identifier of the time entry.\"/>    <attr  name=\"ClientId\"           xs:type=\"string\"                 other:xPath=\"client_id\"         desc=\"Unique identifier of the client.\"/>    <attr  name=\"ProjectId\"          xs:type=\"string\"                 other:xPath=\"project_id\"        desc=\"Unique identifier of the project.\"/>    <attr  name=\"TaskId\"             xs:type=\"string\"                 other:xPath=\"task_id\"           desc=\"Unique identifier of the task.\"/>    <attr  name=\"IsLogged\"           xs:type=\"boolean\"                other:xPath=\"is_logged\"         desc=\"False if the time entry is being created from a running timer.\"/>    <attr  name=\"CreatedAt\"          xs:type=\"datetime\"               other:xPath=\"created_at\"        desc=\"The date when the time entry was created.\"/>    <attr  name=\"Billable\"           xs:type=\"boolean\"                other:xPath=\"billable\"          desc=\"True for entries that can be automatically added to an invoice.\"/>    <attr  name=\"TimerId\"            xs:type=\"string\"                 other:xPath=\"timer/id\"          desc=\"Unique identifier of the timer.\"/>    <attr  name=\"TimerIsRunning\"     xs:type=\"boolean\"                other:xPath=\"timer/is_running\"  desc=\"True if the timer is running.\"/>    <attr  name=\"PendingTask\"        xs:type=\"string\"                 other:xPath=\"pending_task\"      desc=\"The pending task.\"/>    <attr  name=\"Description\"        xs:type=\"string\"                 other:xPath=\"note\"              desc=\"Notes of the user on the time entry.\"/>    <attr  name=\"Active\"             xs:type=\"boolean\"                other:xPath=\"active\"            desc=\"True if the time entry is active.\"/>    <attr  name=\"Internal\"           xs:type=\"boolean\"                other:xPath=\"internal\"          desc=\"True if the time entry is not assigned to a client.\"/>    <attr  name=\"PendingProject\"     xs:type=\"string\"                 other:xPath=\"pending_project\"   desc=\"The pending project.\"/>    <attr  name=\"PendingClient\"      xs:type=\"string\"                 other:xPath=\"pending_client\"    desc=\"The pending client.\"/>    <attr  name=\"Duration\"           xs:type=\"integer\"                other:xPath=\"duration\"          desc=\"Duration of the time entry.\"/>    <attr  name=\"ServiceId\"          xs:type=\"string\"                 other:xPath=\"service_id\"        desc=\"Unique identifier of the service.\"/>    <attr  name=\"Billed\"             xs:type=\"boolean\"                other:xPath=\"billed\"            desc=\"True if the entry time is billed.\"/>    <attr  name=\"StartedAt\"          xs:type=\"datetime\"               other:xPath=\"started_at\"        desc=\"The date/time when the time entry started.\"/>      </rsb:info>  <rsb:set attr=\"tableName\"     value=\"TimeEntries\"/>  <rsb:set attr=\"RepeatElement\" value=\"/time_entries/\" />  <rsb:set attr=\"uri\"           value=\"https://api.freshbooks.com/timetracking/business/{businessid}/time_entries\" />  <rsb:set attr=\"singleElementXPath\" value=\"time_entry\" />  <rsb:script method=\"GET\">    <rsb:call op=\"freshbooksadoAlphaSelect\" output=\"toout\">      <rsb:push item=\"toout\"/>    </rsb:call>  </rsb:script></rsb:script>");
		// Stored under TIMEENTRIES.RSD.
		freshbooksschemas.put("TIMEENTRIES.RSD", sb.toString());
		sb.setLength(0);
		// CreateExpenseWithAttachment operation script, stored under an .RSB key. Instead of
		// columns and method scripts it declares inputs and an output, and makes one call that
		// creates an expense together with an uploaded file.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2/\">");
		sb.append("   <rsb:info title=\"CreateExpenseWithAttachment\" description=\"To let end users create an expense with attachment.\">");
		// The file comes either from the Attachment path or from the Content stream. The
		// descriptions say Content is used when Attachment is not given, and FileName names the
		// file in that case.
		sb.append("     <input   name=\"Attachment\"   desc=\"The full path of the attachment to upload.\"                                    xs:type=\"string\"                                                                         />");
		sb.append("     <input   name=\"FileName\"     desc=\"Name of the file. If content is not empty.\"                                    xs:type=\"string\"                                                                         />");
		// Content sets streaminput="true" and no xs:type, so it is declared as a stream input
		// rather than a typed value.
		sb.append("     <input   name=\"Content\"      desc=\"The content as InputStream to be uploaded when Attachment is not specified.\"                                                                       streaminput=\"true\"   />");
		// Amount, CategoryId, Date and StaffId carry other:xPath paths matching the expense
		// fields. Of these, only CategoryId and StaffId are required="true".
		sb.append("     <input   name=\"Amount\"       desc=\"The amount of the expense.\"                                                    xs:type=\"decimal\"   other:xPath=\"amount/amount\"                                          />");
		sb.append("     <input   name=\"CategoryId\"   desc=\"The identifier of the related expense category.\"                               xs:type=\"integer\"   other:xPath=\"categoryid\"      required=\"true\"                        />");
		sb.append("     <input   name=\"Date\"         desc=\"Date of the expense. (YYYY-MM-DD)\"                                             xs:type=\"date\"      other:xPath=\"date\"                                                   />");
		sb.append("     <input   name=\"StaffId\"      desc=\"Identifier of related staff member, if applicable.\"                            xs:type=\"integer\"   other:xPath=\"staffid\"         required=\"true\"                        />");
		// Success is the only output and signals whether the upload worked.
		sb.append("     <output  name=\"Success\"      desc=\"True if the image is uploaded successfully.\"                                                                                                                            />");
		sb.append("   </rsb:info>");
		// operationName names the operation, and entityName expense is the same value the Expenses
		// table uses.
		sb.append("   <rsb:set attr=\"operationName\" value=\"CreateExpenseWithAttachment\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"expense\" />");
		// inserturi holds the expense list endpoint with {accountid}, while uri is set separately
		// to the API root.
		sb.append("   <rsb:set attr=\"inserturi\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/expenses/expenses\" />");
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/\" />");
		// freshbooksadoUploadAttachment is called with out="out", and each out item is pushed as a
		// result.
		sb.append("   <rsb:call op=\"freshbooksadoUploadAttachment\" out=\"out\">");
		sb.append("     <rsb:push item=\"out\" />");
		sb.append("   </rsb:call>");
				sb.append(" </rsb:script>");
		// Stored under CREATEEXPENSEWITHATTACHMENT.RSB.
		freshbooksschemas.put("CREATEEXPENSEWITHATTACHMENT.RSB", sb.toString());
		sb.setLength(0);
		// CreateInvoiceWithAttachment operation script: like the expense variant, but its inputs
		// mirror the writable columns of the Invoices table.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("   <rsb:info title=\"CreateInvoiceWithAttachment\" description=\"To let end users upload attachment to an invoice.\">");
		sb.append("     <input   name=\"Attachment\"            desc=\"The full path of the attachment to upload.\"                                                                                                             xs:type=\"string\"                                                                                                          />");
		// CustomerId and CreateDate are the required inputs, matching the required columns of
		// Invoices.
		sb.append("     <input   name=\"CustomerId\"            desc=\"Client Id unique to this system.\"                                                                                                                       xs:type=\"integer\"    other:xPath=\"customerid\"             required=\"true\"                                                 />");
		sb.append("     <input   name=\"CreateDate\"            desc=\"Date invoice was created. (YYYY-MM-DD)\"                                                                                                                 xs:type=\"date\"       other:xPath=\"create_date\"            required=\"true\"                                                 />");
		// LinesAggregate is accepted as an aggregate input, so invoice lines are passed in the
		// same single-value form the Invoices table uses.
		sb.append("     <input   name=\"LinesAggregate\"        desc=\"An aggregate of lines associated with an invoice.  See the help for the Invoices table for more information on inserting and updating to this field.\"   xs:type=\"string\"     other:xPath=\"lines\"                                                         other:aggregate=\"true\"   />");
		sb.append("     <input   name=\"FileName\"              desc=\"Name of the file. If content is not empty.\"                                                                                                             xs:type=\"string\"                                                                                                          />");
		// Content sets streaminput="true" and, like the expense variant, is described as the
		// alternative to an Attachment path.
		sb.append("     <input   name=\"Content\"               desc=\"The content as InputStream to be uploaded when Attachment is not specified.\"                                                                                                                                                        streaminput=\"true\"                            />");
		sb.append("     <input   name=\"OwnerId\"               desc=\"Id of the invoice's creator. (writable on create only)\"                                                                                                 xs:type=\"integer\"    other:xPath=\"ownerid\"                                                                                />");
		sb.append("     <input   name=\"EstimateId\"            desc=\"Id of associated estimate, 0 if none.(writable on create only)\"                                                                                         xs:type=\"integer\"    other:xPath=\"estimateid\"                                                                             />");
		sb.append("     <input   name=\"BasecampId\"            desc=\"Id of connected basecamp account, 0 if none.(writable on create only)\"                                                                                  xs:type=\"integer\"    other:xPath=\"basecampid\"                                                                             />");
		sb.append("     <input   name=\"SentId\"                desc=\"User Id of user who sent the invoice.(writable on create only)\"                                                                                         xs:type=\"integer\"    other:xPath=\"sentid\"                                                                                 />");
		sb.append("     <input   name=\"Status\"                desc=\"Invoice status.(writable on create only)\"                                                                                                               xs:type=\"string\"     other:xPath=\"status\"                                                                                 />");
		sb.append("     <input   name=\"Parent\"                desc=\"Id of object this invoice was generated from, 0 if none.(writable on create only)\"                                                                      xs:type=\"integer\"    other:xPath=\"parent\"                                                                                 />");
		sb.append("     <input   name=\"CreatedAt\"             desc=\"Time the invoice was created. (YYYY-MM-DD, writable on create only)\"                                                                                    xs:type=\"datetime\"   other:xPath=\"created_at\"                                                                             />");
		sb.append("     <input   name=\"Updated\"               desc=\"Time the invoice was last updated. (YYYY-MM-DD, writable on create only)\"                                                                               xs:type=\"datetime\"   other:xPath=\"updated\"                                                                                />");
		sb.append("     <input   name=\"DisplayStatus\"         desc=\"Description of status shown in Freshbooks UI.(writable on create only)\"                                                                                 xs:type=\"string\"     other:xPath=\"display_status\"                                                                         />");
		sb.append("     <input   name=\"AutobillStatus\"        desc=\"Description of autobill status.(writable on create only)\"                                                                                               xs:type=\"string\"     other:xPath=\"autobill_status\"                                                                        />");
		sb.append("     <input   name=\"PaymentStatus\"         desc=\"Description of payment status.(writable on create only)\"                                                                                                xs:type=\"string\"     other:xPath=\"payment_status\"                                                                         />");
		sb.append("     <input   name=\"LastOrderStatus\"       desc=\"Describes the status of the last attempted payment.(writable on create only)\"                                                                           xs:type=\"string\"     other:xPath=\"last_order_status\"                                                                      />");
		sb.append("     <input   name=\"DisputeStatus\"         desc=\"Description of whether invoice has been disputed.(writable on create only)\"                                                                             xs:type=\"string\"     other:xPath=\"dispute_status\"                                                                         />");
		sb.append("     <input   name=\"DepositStatus\"         desc=\"Description of deposits applied to invoice.(writable on create only)\"                                                                                   xs:type=\"string\"     other:xPath=\"deposit_status\"                                                                         />");
		sb.append("     <input   name=\"AutoBill\"              desc=\"Whether this invoice has a credit card saved.(writable on create only)\"                                                                                 xs:type=\"string\"     other:xPath=\"auto_bill\"                                                                              />");
		sb.append("     <input   name=\"V3Status\"              desc=\"Description of Invoice status.(writable on create only)\"                                                                                                xs:type=\"string\"     other:xPath=\"v3_status\"                                                                              />");
		sb.append("     <input   name=\"InvoiceNumber\"         desc=\"User-specified and visible Invoice Id.\"                                                                                                                 xs:type=\"string\"     other:xPath=\"invoice_number\"                                                                         />");
		sb.append("     <input   name=\"GenerationDate\"        desc=\"Date invoice was generated from object.(YYYY-MM-DD, or null if not)\"                                                                                    xs:type=\"date\"       other:xPath=\"generation_date\"                                                                        />");
		sb.append("     <input   name=\"DiscountValue\"         desc=\"Decimal-string amount of discount.\"                                                                                                                     xs:type=\"decimal\"    other:xPath=\"discount_value\"                                                                         />");
		sb.append("     <input   name=\"DiscountDescription\"   desc=\"Public note about discount.\"                                                                                                                            xs:type=\"string\"     other:xPath=\"discount_description\"                                                                   />");
		sb.append("     <input   name=\"PONumber\"              desc=\"Reference number for address on invoice.\"                                                                                                               xs:type=\"string\"     other:xPath=\"po_number\"                                                                              />");
		sb.append("     <input   name=\"Template\"              desc=\"Choice of rendering style. (internal, deprecated)\"                                                                                                      xs:type=\"string\"     other:xPath=\"template\"                                                                               />");
		sb.append("     <input   name=\"CurrencyCode\"          desc=\"Three-letter currency code for invoice.\"                                                                                                                xs:type=\"string\"     other:xPath=\"currency_code\"                                                                          />");
		sb.append("     <input   name=\"Language\"              desc=\"Two-letter language code.\"                                                                                                                              xs:type=\"string\"     other:xPath=\"language\"                                                                               />");
		sb.append("     <input   name=\"Terms\"                 desc=\"Terms listed on invoice.\"                                                                                                                               xs:type=\"string\"     other:xPath=\"terms\"                                                                                  />");
		sb.append("     <input   name=\"Notes\"                 desc=\"Notes listed on invoice.\"                                                                                                                               xs:type=\"string\"     other:xPath=\"notes\"                                                                                  />");
		sb.append("     <input   name=\"Address\"               desc=\"First line of address on invoice.\"                                                                                                                      xs:type=\"string\"     other:xPath=\"address\"                                                                                />");
		sb.append("     <input   name=\"ReturnUri\"             desc=\"(deprecated)\"                                                                                                                                           xs:type=\"string\"     other:xPath=\"return_uri\"                                                                             />");
		sb.append("     <input   name=\"DepositAmount\"         desc=\"Amount required as deposit, null if none.\"                                                                                                              xs:type=\"decimal\"    other:xPath=\"deposit/amount\"                                                                         />");
		sb.append("     <input   name=\"DepositPercentage\"     desc=\"Percentage of the invoice's value required as a deposit.\"                                                                                               xs:type=\"decimal\"    other:xPath=\"deposit_percentage\"                                                                     />");
		sb.append("     <input   name=\"Gmail\"                 desc=\"Whether to send via ground mail.\"                                                                                                                       xs:type=\"string\"     other:xPath=\"gmail\"                                                                                  />");
		sb.append("     <input   name=\"ShowAttachments\"       desc=\"Whether attachments on invoice are rendered.\"                                                                                                           xs:type=\"string\"     other:xPath=\"show_attachments\"                                                                       />");
		sb.append("     <input   name=\"VisState\"              desc=\"Whether active (0) or deleted (1).\"                                                                                                                     xs:type=\"integer\"    other:xPath=\"vis_state\"                                                                              />");
		sb.append("     <input   name=\"Street\"                desc=\"Street for address on invoice.\"                                                                                                                         xs:type=\"string\"     other:xPath=\"street\"                                                                                 />");
		sb.append("     <input   name=\"Street2\"               desc=\"Second line of street for address on invoice.\"                                                                                                          xs:type=\"string\"     other:xPath=\"street2\"                                                                                />");
		sb.append("     <input   name=\"City\"                  desc=\"City for address on invoice.\"                                                                                                                           xs:type=\"string\"     other:xPath=\"city\"                                                                                   />");
		sb.append("     <input   name=\"Province\"              desc=\"Province for address on invoice.\"                                                                                                                       xs:type=\"string\"     other:xPath=\"province\"                                                                               />");
		sb.append("     <input   name=\"Code\"                  desc=\"Zip code for address on invoice.\"                                                                                                                       xs:type=\"string\"     other:xPath=\"code\"                                                                                   />");
		sb.append("     <input   name=\"Country\"               desc=\"Country for address on invoice.\"                                                                                                                        xs:type=\"string\"     other:xPath=\"country\"                                                                                />");
		sb.append("     <input   name=\"Organization\"          desc=\"Name of organization being invoiced.\"                                                                                                                   xs:type=\"string\"     other:xPath=\"organization\"                                                                           />");
		sb.append("     <input   name=\"FirstName\"             desc=\"First name of client on invoice.\"                                                                                                                       xs:type=\"string\"     other:xPath=\"fname\"                                                                                  />");
		sb.append("     <input   name=\"LastName\"              desc=\"Last name of client on invoice.\"                                                                                                                        xs:type=\"string\"     other:xPath=\"lname\"                                                                                  />");
		sb.append("     <input   name=\"VatName\"               desc=\"Value added tax name, if provided.\"                                                                                                                     xs:type=\"string\"     other:xPath=\"vat_name\"                                                                               />");
		sb.append("     <input   name=\"VatNumber\"             desc=\"Value added tax number, if provided.\"                                                                                                                   xs:type=\"string\"     other:xPath=\"vat_number\"                                                                             />");
		sb.append("     <input   name=\"DueOffsetDays\"         desc=\"Number of days from creation that invoice is due.\"                                                                                                      xs:type=\"integer\"    other:xPath=\"due_offset_days\"                                                                        />");
		sb.append("     <output  name=\"Success\"               desc=\"True if the image is uploaded successfully.\"                                                                                                                                                                                                                                      />");
		sb.append("   </rsb:info>");
		sb.append("   <rsb:set attr=\"operationName\" value=\"CreateInvoiceWithAttachment\" />");
		sb.append("   <rsb:set attr=\"entityName\" value=\"invoice\" />");
		// uri is the API root and inserturi is the invoices endpoint. Here the two settings appear
		// in the opposite order from the expense script.
		sb.append("   <rsb:set attr=\"uri\" value=\"https://api.freshbooks.com/\" />");
		sb.append("   <rsb:set attr=\"inserturi\" value=\"https://api.freshbooks.com/accounting/account/{accountid}/invoices/invoices\" />");
		sb.append("   <rsb:call op=\"freshbooksadoUploadAttachment\" out=\"out\">");
		sb.append("     <rsb:push item=\"out\" />");
		sb.append("   </rsb:call>");
				sb.append(" </rsb:script>");
		// Stored under CREATEINVOICEWITHATTACHMENT.RSB.
		freshbooksschemas.put("CREATEINVOICEWITHATTACHMENT.RSB", sb.toString());
		sb.setLength(0);
		// GetOAuthAccessToken operation script: it sets Operation to oauthGetAccessToken and calls
		// freshbooksadoOAuth, returning the access token, refresh token and lifetime.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"Get OAuth Access Token\" description=\"Obtains the OAuth access token to be used for authentication with FreshBooks.\">");
		// AuthMode defaults to APP. Verifier is described as needed only in Web mode, obtained
		// after visiting the URL from the authorization-URL script.
		sb.append("    <input name=\"AuthMode\"           description=\"The type of authentication you are attempting. Use App for a Windows application, or Web for Web-based applications.\" default=\"APP\" />");
		sb.append("     <input name=\"Verifier\"           description=\"A verifier returned by the service that must be input to return the access token. Needed only when using the Web auth mode. Obtained by navigating to the URL returned in GetOAuthAuthorizationUrl.\" />");
		sb.append("     <input name=\"CallbackUrl\"        description=\"The URL the user will be redirected to after authorizing your application.\" />");
		// GrantType accepts CODE, PASSWORD, CLIENT or REFRESH and defaults to CODE.
		sb.append("     <input name=\"GrantType\"          description=\"Authorization grant type. Only available for OAuth 2.0.\" values=\"CODE,PASSWORD,CLIENT,REFRESH\" default=\"CODE\"/>");
		sb.append("     <input name=\"State\"              description=\"This field indicates any state that may be useful to your application upon receipt of the response. Your application receives the same value it sent, as this parameter makes a round-trip to the FreshBooks authorization server and back. Possible uses include redirecting the user to the correct resource in your site, using nonces, and mitigating cross-site request forgery.\" />");
		sb.append("");
		sb.append("        <output name=\"OAuthAccessToken\"       description=\"The OAuth access token.\"/>");
		sb.append("    <output name=\"OAuthRefreshToken\"      description=\"The OAuth access token.\"/>");
		// ExpiresIn is described as the remaining token lifetime, with -1 meaning the token does
		// not expire.
		sb.append("    <output name=\"ExpiresIn\"              description=\"The remaining lifetime on the access token. A -1 denotes that it will not expire.\"/>");
		sb.append("  </rsb:info>");
		// The Operation attribute selects which action freshbooksadoOAuth performs. Each of the
		// three OAuth scripts calls that same operation and differs only in this value and the
		// other settings.
		sb.append("    <rsb:set attr=\"Operation\" value=\"oauthGetAccessToken\" />");
		sb.append("  <rsb:call op=\"freshbooksadoOAuth\" out=\"toout\">");
		sb.append("    <rsb:push item=\"toout\" />");
		sb.append("  </rsb:call>");
		sb.append("    ");
				sb.append("</rsb:script>");
		// Stored under GETOAUTHACCESSTOKEN.RSB.
		freshbooksschemas.put("GETOAUTHACCESSTOKEN.RSB", sb.toString());
		sb.setLength(0);
		// GetOAuthAuthorizationURL operation script: it takes CallbackURL and State and returns
		// the URL a user opens to authorize the app.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"GetOAuthAuthorizationURL\" description=\"Obtains the OAuth authorization URL for authentication with FreshBooks.\">");
		sb.append("    <input  name=\"CallbackURL\"     desc=\"The URL that FreshBooks will return to after the user has authorized your app.\"/>");
		sb.append("    <input name=\"State\"            desc=\"This field indicates any state that may be useful to your application upon receipt of the response. Your application receives the same value it sent, as this parameter makes a round-trip to the FreshBooks authorization server and back. Possible uses include redirecting the user to the correct resource in your site, using nonces, and mitigating cross-site request forgery.\" />");
		sb.append("");
		sb.append("        <output name=\"URL\"             desc=\"The URL to be entered into a Web browser to obtain the verifier token and authorize your FreshBooks app.\"/>");
		sb.append("  </rsb:info>");
		// Operation oauthGetUserAuthorizationURL is the first step of the code flow. The verifier
		// obtained at that URL feeds GetOAuthAccessToken.
		sb.append("  <rsb:set attr=\"Operation\" value=\"oauthGetUserAuthorizationURL\" />");
		sb.append("  <rsb:call op=\"freshbooksadoOAuth\" out=\"toout\">");
		sb.append("    <rsb:push item=\"toout\" />");
		sb.append("  </rsb:call>");
				sb.append("</rsb:script>");
		// Stored under GETOAUTHAUTHORIZATIONURL.RSB.
		freshbooksschemas.put("GETOAUTHAUTHORIZATIONURL.RSB", sb.toString());
		sb.setLength(0);
		// RefreshOAuthAccessToken operation script: it exchanges a refresh token for new tokens
		// through the same oauthGetAccessToken action.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"Refresh OAuth Access Token\" description=\"\">");
		// OAuthRefreshToken is the only input and is required.
		sb.append("    <input name=\"OAuthRefreshToken\"  desc=\"The refresh token returned from the original authorization code exchange.\" required=\"true\" />");
		sb.append("    <output name=\"OAuthAccessToken\"  desc=''/>");
		sb.append("    <output name=\"OAuthRefreshToken\" desc=''/>");
		sb.append("    <output name=\"ExpiresIn\"         desc=''/>");
		sb.append("  </rsb:info>");
		// GrantType REFRESH and AuthMode Web are fixed by the script, so a caller cannot change
		// them. The Operation is the same one GetOAuthAccessToken uses, which makes these fixed
		// settings the difference between the two scripts.
		sb.append("  <rsb:set attr=\"GrantType\" value=\"REFRESH\" />");
		sb.append("  <rsb:set attr=\"AuthMode\"  value=\"Web\" />");
		sb.append("  <rsb:set attr=\"Operation\" value=\"oauthGetAccessToken\" />");
		// The call adds ignoreprefix="ggl", which the other OAuth scripts do not set.
		sb.append("  <rsb:call op=\"freshbooksadoOAuth\" out=\"toout\" ignoreprefix=\"ggl\">");
		sb.append("    <rsb:push item=\"toout\" />");
		sb.append("  </rsb:call>");
		sb.append("    ");
				sb.append("</rsb:script>");
		// Stored under REFRESHOAUTHACCESSTOKEN.RSB.
		freshbooksschemas.put("REFRESHOAUTHACCESSTOKEN.RSB", sb.toString());
		sb.setLength(0);
		// SYS_ACTIVATELICENSE operation script, marked other:ishidden="true". It takes a required
		// ProductKey and FileLocation and pushes coreInstallLicense.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"SYS_ACTIVATELICENSE\" description=\"\" other:ishidden=\"true\">");
		sb.append("    <input name=\"ProductKey\"   required =\"true\"     desc=\"The product key to be activated.\"/>");
		sb.append("    <input name=\"FileLocation\" required =\"true\"     desc=\"The location to store the license file.\"/>");
		sb.append("  </rsb:info>");
		sb.append("");
		// Activation and the trial-license script both push coreInstallLicense. The two differ
		// only in the inputs they declare.
		sb.append("  <rsb:push op=\"coreInstallLicense\"/>");
		sb.append("");
				sb.append("</rsb:script>");
		// Stored under SYS_ACTIVATELICENSE.RSB.
		freshbooksschemas.put("SYS_ACTIVATELICENSE.RSB", sb.toString());
		sb.setLength(0);
		// SYS_CLEARMETADATACACHE operation script, hidden. It pushes coreClearMetadataCache.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"SYS_CLEARMETADATACACHE\" description=\"\" other:ishidden=\"true\">");
		// CacheType accepts All, Tables, Views, TableColumns, Procedures or ProcedureParameters,
		// and Name narrows the operation to one table or procedure.
		sb.append("    <input name=\"CacheType\" desc=\"The cache type.\" values=\"All,Tables,Views,TableColumns,Procedures,ProcedureParameters\" />");
		sb.append("    <input name=\"Name\" desc=\"The table or procedure name.\"/>");
		sb.append("  </rsb:info>");
		sb.append("");
		sb.append("  <rsb:push op=\"coreClearMetadataCache\"/>");
		sb.append("");
				sb.append("</rsb:script>");
		// Stored under SYS_CLEARMETADATACACHE.RSB.
		freshbooksschemas.put("SYS_CLEARMETADATACACHE.RSB", sb.toString());
		sb.setLength(0);
		// SYS_INSTALLTRIALLICENSE operation script, hidden. It requires Name, Email and
		// FileLocation and pushes the same coreInstallLicense operation as activation.
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"SYS_INSTALLTRIALLICENSE\" description=\"\" other:ishidden=\"true\">");
		sb.append("    <input name=\"Name\"         required =\"true\"     desc=\"The user name.\"/>");
		sb.append("    <input name=\"Email\"        required =\"true\"     desc=\"The user email address.\"/>");
		sb.append("    <input name=\"FileLocation\" required =\"true\"     desc=\"The location to store the license file.\"/>");
		sb.append("  </rsb:info>");
		sb.append("");
		sb.append("  <rsb:push op=\"coreInstallLicense\"/>");
		sb.append("");
				sb.append("</rsb:script>");
		// Stored under SYS_INSTALLTRIALLICENSE.RSB.
		freshbooksschemas.put("SYS_INSTALLTRIALLICENSE.RSB", sb.toString());
		sb.setLength(0);
		// sys_extensionColumns definition, marked other:isinternal="true". It declares one column,
		// NextPageToken, a 255-character string tagged other:extension="api_call".
		sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		sb.append("  <rsb:info title=\"sys_extensionColumns\" description=\"A list of extension columns\" other:isinternal=\"true\">");
		sb.append("    <attr name=\"NextPageToken\" xs:type=\"string\" columnsize=\"255\" description=\"The token of the next page data.\" other:extension=\"api_call\" />");
		sb.append("  </rsb:info>");
				sb.append("</rsb:script>");
		// This is the last of the 42 puts. When the static block ends, the builder goes out of
		// scope, and the inner table keeps every definition for the life of the class.
		freshbooksschemas.put("SYS_EXTENSIONCOLUMNS.RSD", sb.toString());
	}

	/**
	 * Table this instance reads from. The constructor sets it to an empty table, and forName
	 * replaces it with the registered family's table when the name is found. Otherwise it stays
	 * empty, so lookups return null and listNames returns an empty array.
	 */
	private Hashtable<String, String> schema = null;

	/**
	 * Private, so instances come only from forName and forFreshBooks. Every instance starts with
	 * an empty table, which guarantees schema is never null.
	 */
	private FreshBooksSchemas() {
		schema = new Hashtable<>();
	}

	/**
	 * Returns the XML for a script file name, or null. A null or empty name returns null before
	 * any lookup. Otherwise the name is upper-cased and looked up in this instance's table. For
	 * example, "bills.rsd" becomes BILLS.RSD and is found, while "Bills" becomes BILLS, which has
	 * no entry, so the result is null.
	 */
	public String getDefinition(String schemaname) {
		String result = null;
		// This guard makes getDefinition tolerate null and empty input, whereas the static lookups
		// call toUpperCase without such a check.
		if(schemaname != null && schemaname.length() > 0) {
			String key = schemaname.toUpperCase();
			// When the key is absent, result keeps its initial null, which is how callers and
			// hasDefinition detect a missing definition.
			if(schema.containsKey(key)) {
				result = schema.get(key);
			}
		}
		return result;
	}

	/**
	 * Reports whether getDefinition finds a script under the same case-insensitive name. It
	 * therefore returns false for null, for an empty name, and for names given without their
	 * extension.
	 */
	public boolean hasDefinition(String schemaname) {
		String result = getDefinition(schemaname);
		return (result != null);
	}

	/**
	 * Returns every key of this instance's table: the upper-cased file names with extensions, such
	 * as INVOICES.RSD or GETOAUTHACCESSTOKEN.RSB. For the FreshBooks family that is 42 names; for
	 * an unregistered family the array is empty. Hashtable keys come back in no defined order, so
	 * callers should not rely on the sequence.
	 */
	public String[] listNames() {
		Enumeration en = schema.keys();
		// The array is sized from the table's current size, and the loop below fills one slot per
		// enumerated key.
		String[] result = new String[schema.size()];
		int ix = 0;
		while(en.hasMoreElements()) {
			// The cast is needed because the enumeration is raw. The keys are always strings,
			// since the table is typed Hashtable<String, String>.
			result[ix++] = (String)en.nextElement();
		}
		return result;
	}

	/**
	 * Shortcut for forName("FreshBooks"), which upper-cases the name to the key FRESHBOOKS that
	 * the static initializer registered.
	 */
	public static FreshBooksSchemas forFreshBooks() throws OperationException {
		return forName("FreshBooks");
	}

	/**
	 * Checks the static registry, not an instance, for a family name of any case; "freshbooks" is
	 * true. A null name throws NullPointerException from toUpperCase.
	 */
	public static boolean isRegistered(String schemaname) {
		String key = schemaname.toUpperCase();
		return schemas.containsKey(key);
	}

	/**
	 * Builds a new instance on each call, with nothing cached. If the upper-cased family name is
	 * registered, the instance is bound to that family's table. Otherwise the instance keeps its
	 * empty table, so an unknown name still returns a usable instance that finds nothing. A null
	 * name throws NullPointerException from toUpperCase.
	 */
	public static FreshBooksSchemas forName(String schemaname) throws OperationException {
		String key = schemaname.toUpperCase();
		FreshBooksSchemas result = new FreshBooksSchemas();
		if(schemas.containsKey(key)) {
			// Assigns the registry's own Hashtable object, not a copy. All instances for a family
			// therefore read the same table that the static initializer filled.
			result.schema = schemas.get(key);
		}
		return result;
	}

}
