-- The app's database, run once by LoginDataBaseAdapter when the database is first created.
-- SAMPLE DATA: apart from the schema, the places and the sectStart bounds, every row below is a
-- small sample made up to let each screen show something. It is NOT a real panchang: tithis,
-- shubh days, kalyanak dates, panchak periods and reminders are not for use.
-- Each statement ends with a semicolon at the end of a line. Lines starting with "--" are comments.
-- Advertise is not here: MainActivity creates it on its first start.

-- Current place: col 0 location, col 4 Java time-zone ID (only these two are read or written).
CREATE TABLE pref_data (location TEXT, latitude TEXT, longitude TEXT, state TEXT, timezone TEXT);
INSERT INTO pref_data VALUES('Mumbai','19.0760','72.8777','Maharashtra','Asia/Kolkata');

-- Places to pick: col 0 name, 1 latitude, 2 longitude, 4 Java time-zone ID.
CREATE TABLE locations (name TEXT, latitude TEXT, longitude TEXT, state TEXT, timezone TEXT);
INSERT INTO locations VALUES
('Mumbai','19.0760','72.8777','Maharashtra','Asia/Kolkata'),
('Ahmedabad','23.0225','72.5714','Gujarat','Asia/Kolkata'),
('Surat','21.1702','72.8311','Gujarat','Asia/Kolkata'),
('Rajkot','22.3039','70.8022','Gujarat','Asia/Kolkata'),
('Pune','18.5204','73.8567','Maharashtra','Asia/Kolkata'),
('Delhi','28.6139','77.2090','Delhi','Asia/Kolkata'),
('Jaipur','26.9124','75.7873','Rajasthan','Asia/Kolkata'),
('Kolkata','22.5726','88.3639','West Bengal','Asia/Kolkata'),
('Bengaluru','12.9716','77.5946','Karnataka','Asia/Kolkata'),
('Chennai','13.0827','80.2707','Tamil Nadu','Asia/Kolkata');

-- Each sect's data range, dd/MM/yyyy HH:mm: the same table and rows JainPanchang creates when it is missing.
CREATE TABLE 'sectStart' ('name' TEXT,'startdate' TEXT, 'enddate' TEXT);
INSERT INTO 'sectStart' VALUES('sect1','20/10/2014 00:00','11/11/2015 23:59');
INSERT INTO 'sectStart' VALUES('sect2','20/10/2014 00:00','30/10/2016 23:59');
INSERT INTO 'sectStart' VALUES('sect3','20/10/2014 00:00','30/10/2016 23:59');
INSERT INTO 'sectStart' VALUES('sect4','20/10/2014 00:00','30/10/2016 23:59');
INSERT INTO 'sectStart' VALUES('sect5','20/10/2014 00:00','11/11/2015 23:59');

-- Hour and minute of the tithi reminders (first row only).
CREATE TABLE tithidatestime (hour TEXT, minute TEXT);
INSERT INTO tithidatestime VALUES('7','0');

-- Mohrat reminders the user sets: date yyyyMMdd, text1, time H:m, code = alarm request code ('' for none).
CREATE TABLE notification1 (date TEXT, text1 TEXT, time TEXT, code TEXT DEFAULT '');

-- Calendar months per sect: col 1 month table, 2-3 first and last day yyyyMMdd, 4-5 HH:mm, 6 header key.
-- The Aaso rows are the fixed months JainPanchang shows after a sect's end date (13/10/2015-11/11/2015),
-- the Kartak rows the month a swipe from them reaches, and for sect2 the Bhadarvo month before (sect1 and sect5 end on 11/11/2015, so their swipe
-- shows the code's own bound message).
CREATE TABLE monthdata (sect TEXT, name TEXT, startdate TEXT, enddate TEXT, starttime TEXT, endtime TEXT, header TEXT);
INSERT INTO monthdata VALUES
('sect1','SthanakwasiAaso2015','20151013','20151111','00:00','23:59','aaso'),
('sect2','sect2Kartik2014','20141024','20141122','00:00','23:59','kartak'),
('sect2','Tithi1Bhadarvo20152016','20150913','20151012','00:00','23:59','bhardavo'),
('sect2','Tithi1Aaso20152016','20151013','20151111','00:00','23:59','aaso'),
('sect2','Tithi1Kartak20152016','20151112','20151211','00:00','23:59','kartak16'),
('sect3','AchalgachhAaso20152016','20151013','20151111','00:00','23:59','aaso'),
('sect3','AchalgachhKartak20152016','20151112','20151211','00:00','23:59','kartak16'),
('sect4','Tithi2Aaso20152016','20151013','20151111','00:00','23:59','aaso'),
('sect4','Tithi2Kartak20152016','20151112','20151211','00:00','23:59','kartak16'),
('sect5','Daaso2015','20151013','20151111','00:00','23:59','aaso');

-- Month tables: one row per grid cell, 35 cells from Sunday: col 0 tithi image key ('amit' on empty
-- cells), col 1 yyyyMMdd or '-' for an empty cell, col 4 '2' on a shubh day, ' ' otherwise.
CREATE TABLE SthanakwasiAaso2015 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO SthanakwasiAaso2015 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151013','1','Sud',' '),
('two','20151014','2','Sud',' '),
('three','20151015','3','Sud','2'),
('four','20151016','4','Sud',' '),
('fivec','20151017','5','Sud',' '),
('six','20151018','6','Sud',' '),
('seven','20151019','7','Sud',' '),
('eightc','20151020','8','Sud',' '),
('nine','20151021','9','Sud',' '),
('ten','20151022','10','Sud','2'),
('eleven','20151023','11','Sud',' '),
('twelve','20151024','12','Sud',' '),
('thirteen','20151025','13','Sud',' '),
('fourteenc','20151026','14','Sud',' '),
('fifteen','20151027','15','Sud',' '),
('one','20151028','1','Vad',' '),
('two','20151029','2','Vad','2'),
('three','20151030','3','Vad',' '),
('four','20151031','4','Vad',' '),
('fivec','20151101','5','Vad',' '),
('six','20151102','6','Vad',' '),
('seven','20151103','7','Vad',' '),
('eightc','20151104','8','Vad',' '),
('nine','20151105','9','Vad',' '),
('ten','20151106','10','Vad',' '),
('eleven','20151107','11','Vad','2'),
('twelve','20151108','12','Vad',' '),
('thirteen','20151109','13','Vad',' '),
('fourteenc','20151110','14','Vad',' '),
('thirty','20151111','30','Vad',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' ');
CREATE TABLE Tithi1Aaso20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO Tithi1Aaso20152016 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151013','1','Sud',' '),
('two','20151014','2','Sud',' '),
('three','20151015','3','Sud','2'),
('four','20151016','4','Sud',' '),
('fivec','20151017','5','Sud',' '),
('six','20151018','6','Sud',' '),
('seven','20151019','7','Sud',' '),
('eightc','20151020','8','Sud',' '),
('nine','20151021','9','Sud',' '),
('ten','20151022','10','Sud','2'),
('eleven','20151023','11','Sud',' '),
('twelve','20151024','12','Sud',' '),
('thirteen','20151025','13','Sud',' '),
('fourteenc','20151026','14','Sud',' '),
('fifteen','20151027','15','Sud',' '),
('one','20151028','1','Vad',' '),
('two','20151029','2','Vad','2'),
('three','20151030','3','Vad',' '),
('four','20151031','4','Vad',' '),
('fivec','20151101','5','Vad',' '),
('six','20151102','6','Vad',' '),
('seven','20151103','7','Vad',' '),
('eightc','20151104','8','Vad',' '),
('nine','20151105','9','Vad',' '),
('ten','20151106','10','Vad',' '),
('eleven','20151107','11','Vad','2'),
('twelve','20151108','12','Vad',' '),
('thirteen','20151109','13','Vad',' '),
('fourteenc','20151110','14','Vad',' '),
('thirty','20151111','30','Vad',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' ');
CREATE TABLE AchalgachhAaso20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO AchalgachhAaso20152016 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151013','1','Sud',' '),
('two','20151014','2','Sud',' '),
('three','20151015','3','Sud','2'),
('four','20151016','4','Sud',' '),
('fivec','20151017','5','Sud',' '),
('six','20151018','6','Sud',' '),
('seven','20151019','7','Sud',' '),
('eightc','20151020','8','Sud',' '),
('nine','20151021','9','Sud',' '),
('ten','20151022','10','Sud','2'),
('eleven','20151023','11','Sud',' '),
('twelve','20151024','12','Sud',' '),
('thirteen','20151025','13','Sud',' '),
('fourteenc','20151026','14','Sud',' '),
('fifteen','20151027','15','Sud',' '),
('one','20151028','1','Vad',' '),
('two','20151029','2','Vad','2'),
('three','20151030','3','Vad',' '),
('four','20151031','4','Vad',' '),
('fivec','20151101','5','Vad',' '),
('six','20151102','6','Vad',' '),
('seven','20151103','7','Vad',' '),
('eightc','20151104','8','Vad',' '),
('nine','20151105','9','Vad',' '),
('ten','20151106','10','Vad',' '),
('eleven','20151107','11','Vad','2'),
('twelve','20151108','12','Vad',' '),
('thirteen','20151109','13','Vad',' '),
('fourteenc','20151110','14','Vad',' '),
('thirty','20151111','30','Vad',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' ');
CREATE TABLE Tithi2Aaso20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO Tithi2Aaso20152016 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151013','1','Sud',' '),
('two','20151014','2','Sud',' '),
('three','20151015','3','Sud','2'),
('four','20151016','4','Sud',' '),
('fivec','20151017','5','Sud',' '),
('six','20151018','6','Sud',' '),
('seven','20151019','7','Sud',' '),
('eightc','20151020','8','Sud',' '),
('nine','20151021','9','Sud',' '),
('ten','20151022','10','Sud','2'),
('eleven','20151023','11','Sud',' '),
('twelve','20151024','12','Sud',' '),
('thirteen','20151025','13','Sud',' '),
('fourteenc','20151026','14','Sud',' '),
('fifteen','20151027','15','Sud',' '),
('one','20151028','1','Vad',' '),
('two','20151029','2','Vad','2'),
('three','20151030','3','Vad',' '),
('four','20151031','4','Vad',' '),
('fivec','20151101','5','Vad',' '),
('six','20151102','6','Vad',' '),
('seven','20151103','7','Vad',' '),
('eightc','20151104','8','Vad',' '),
('nine','20151105','9','Vad',' '),
('ten','20151106','10','Vad',' '),
('eleven','20151107','11','Vad','2'),
('twelve','20151108','12','Vad',' '),
('thirteen','20151109','13','Vad',' '),
('fourteenc','20151110','14','Vad',' '),
('thirty','20151111','30','Vad',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' ');
CREATE TABLE Daaso2015 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO Daaso2015 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151013','1','Sud',' '),
('two','20151014','2','Sud',' '),
('three','20151015','3','Sud','2'),
('four','20151016','4','Sud',' '),
('fivec','20151017','5','Sud',' '),
('six','20151018','6','Sud',' '),
('seven','20151019','7','Sud',' '),
('eightc','20151020','8','Sud',' '),
('nine','20151021','9','Sud',' '),
('ten','20151022','10','Sud','2'),
('eleven','20151023','11','Sud',' '),
('twelve','20151024','12','Sud',' '),
('thirteen','20151025','13','Sud',' '),
('fourteenc','20151026','14','Sud',' '),
('fifteen','20151027','15','Sud',' '),
('one','20151028','1','Vad',' '),
('two','20151029','2','Vad','2'),
('three','20151030','3','Vad',' '),
('four','20151031','4','Vad',' '),
('fivec','20151101','5','Vad',' '),
('six','20151102','6','Vad',' '),
('seven','20151103','7','Vad',' '),
('eightc','20151104','8','Vad',' '),
('nine','20151105','9','Vad',' '),
('ten','20151106','10','Vad',' '),
('eleven','20151107','11','Vad','2'),
('twelve','20151108','12','Vad',' '),
('thirteen','20151109','13','Vad',' '),
('fourteenc','20151110','14','Vad',' '),
('thirty','20151111','30','Vad',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' ');
CREATE TABLE Tithi1Bhadarvo20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO Tithi1Bhadarvo20152016 VALUES
('one','20150913','1','Sud',' '),
('two','20150914','2','Sud',' '),
('three','20150915','3','Sud',' '),
('four','20150916','4','Sud',' '),
('fivec','20150917','5','Sud','2'),
('six','20150918','6','Sud',' '),
('seven','20150919','7','Sud',' '),
('eightc','20150920','8','Sud',' '),
('nine','20150921','9','Sud',' '),
('ten','20150922','10','Sud',' '),
('eleven','20150923','11','Sud','2'),
('twelve','20150924','12','Sud',' '),
('thirteen','20150925','13','Sud',' '),
('fourteenc','20150926','14','Sud',' '),
('fifteen','20150927','15','Sud',' '),
('one','20150928','1','Vad',' '),
('two','20150929','2','Vad',' '),
('three','20150930','3','Vad',' '),
('four','20151001','4','Vad',' '),
('fivec','20151002','5','Vad',' '),
('six','20151003','6','Vad',' '),
('seven','20151004','7','Vad',' '),
('eightc','20151005','8','Vad',' '),
('nine','20151006','9','Vad',' '),
('ten','20151007','10','Vad',' '),
('eleven','20151008','11','Vad',' '),
('twelve','20151009','12','Vad',' '),
('thirteen','20151010','13','Vad',' '),
('fourteenc','20151011','14','Vad',' '),
('thirty','20151012','30','Vad',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' ');
CREATE TABLE Tithi1Kartak20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO Tithi1Kartak20152016 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151112','1','Sud',' '),
('two','20151113','2','Sud',' '),
('three','20151114','3','Sud',' '),
('four','20151115','4','Sud',' '),
('fivec','20151116','5','Sud','2'),
('six','20151117','6','Sud',' '),
('seven','20151118','7','Sud',' '),
('eightc','20151119','8','Sud',' '),
('nine','20151120','9','Sud',' '),
('ten','20151121','10','Sud',' '),
('eleven','20151122','11','Sud','2'),
('twelve','20151123','12','Sud',' '),
('thirteen','20151124','13','Sud',' '),
('fourteenc','20151125','14','Sud',' '),
('fifteen','20151126','15','Sud',' '),
('one','20151127','1','Vad',' '),
('two','20151128','2','Vad',' '),
('three','20151129','3','Vad',' '),
('four','20151130','4','Vad',' '),
('fivec','20151201','5','Vad',' '),
('six','20151202','6','Vad',' '),
('seven','20151203','7','Vad',' '),
('eightc','20151204','8','Vad',' '),
('nine','20151205','9','Vad',' '),
('ten','20151206','10','Vad',' '),
('eleven','20151207','11','Vad',' '),
('twelve','20151208','12','Vad',' '),
('thirteen','20151209','13','Vad',' '),
('fourteenc','20151210','14','Vad',' '),
('thirty','20151211','30','Vad',' '),
('amit','-',' ',' ',' ');
CREATE TABLE AchalgachhKartak20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO AchalgachhKartak20152016 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151112','1','Sud',' '),
('two','20151113','2','Sud',' '),
('three','20151114','3','Sud',' '),
('four','20151115','4','Sud',' '),
('fivec','20151116','5','Sud','2'),
('six','20151117','6','Sud',' '),
('seven','20151118','7','Sud',' '),
('eightc','20151119','8','Sud',' '),
('nine','20151120','9','Sud',' '),
('ten','20151121','10','Sud',' '),
('eleven','20151122','11','Sud','2'),
('twelve','20151123','12','Sud',' '),
('thirteen','20151124','13','Sud',' '),
('fourteenc','20151125','14','Sud',' '),
('fifteen','20151126','15','Sud',' '),
('one','20151127','1','Vad',' '),
('two','20151128','2','Vad',' '),
('three','20151129','3','Vad',' '),
('four','20151130','4','Vad',' '),
('fivec','20151201','5','Vad',' '),
('six','20151202','6','Vad',' '),
('seven','20151203','7','Vad',' '),
('eightc','20151204','8','Vad',' '),
('nine','20151205','9','Vad',' '),
('ten','20151206','10','Vad',' '),
('eleven','20151207','11','Vad',' '),
('twelve','20151208','12','Vad',' '),
('thirteen','20151209','13','Vad',' '),
('fourteenc','20151210','14','Vad',' '),
('thirty','20151211','30','Vad',' '),
('amit','-',' ',' ',' ');
CREATE TABLE Tithi2Kartak20152016 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO Tithi2Kartak20152016 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20151112','1','Sud',' '),
('two','20151113','2','Sud',' '),
('three','20151114','3','Sud',' '),
('four','20151115','4','Sud',' '),
('fivec','20151116','5','Sud','2'),
('six','20151117','6','Sud',' '),
('seven','20151118','7','Sud',' '),
('eightc','20151119','8','Sud',' '),
('nine','20151120','9','Sud',' '),
('ten','20151121','10','Sud',' '),
('eleven','20151122','11','Sud','2'),
('twelve','20151123','12','Sud',' '),
('thirteen','20151124','13','Sud',' '),
('fourteenc','20151125','14','Sud',' '),
('fifteen','20151126','15','Sud',' '),
('one','20151127','1','Vad',' '),
('two','20151128','2','Vad',' '),
('three','20151129','3','Vad',' '),
('four','20151130','4','Vad',' '),
('fivec','20151201','5','Vad',' '),
('six','20151202','6','Vad',' '),
('seven','20151203','7','Vad',' '),
('eightc','20151204','8','Vad',' '),
('nine','20151205','9','Vad',' '),
('ten','20151206','10','Vad',' '),
('eleven','20151207','11','Vad',' '),
('twelve','20151208','12','Vad',' '),
('thirteen','20151209','13','Vad',' '),
('fourteenc','20151210','14','Vad',' '),
('thirty','20151211','30','Vad',' '),
('amit','-',' ',' ',' ');
CREATE TABLE sect2Kartik2014 (image TEXT, date TEXT, tithi TEXT, paksha TEXT, shubh TEXT);
INSERT INTO sect2Kartik2014 VALUES
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('amit','-',' ',' ',' '),
('one','20141024','1','Sud',' '),
('two','20141025','2','Sud',' '),
('three','20141026','3','Sud',' '),
('four','20141027','4','Sud',' '),
('fivec','20141028','5','Sud','2'),
('six','20141029','6','Sud',' '),
('seven','20141030','7','Sud',' '),
('eightc','20141031','8','Sud',' '),
('nine','20141101','9','Sud',' '),
('ten','20141102','10','Sud',' '),
('eleven','20141103','11','Sud','2'),
('twelve','20141104','12','Sud',' '),
('thirteen','20141105','13','Sud',' '),
('fourteenc','20141106','14','Sud',' '),
('fifteen','20141107','15','Sud',' '),
('one','20141108','1','Vad',' '),
('two','20141109','2','Vad',' '),
('three','20141110','3','Vad',' '),
('four','20141111','4','Vad',' '),
('fivec','20141112','5','Vad',' '),
('six','20141113','6','Vad',' '),
('seven','20141114','7','Vad',' '),
('eightc','20141115','8','Vad',' '),
('nine','20141116','9','Vad',' '),
('ten','20141117','10','Vad',' '),
('eleven','20141118','11','Vad',' '),
('twelve','20141119','12','Vad',' '),
('thirteen','20141120','13','Vad',' '),
('fourteenc','20141121','14','Vad',' '),
('thirty','20141122','30','Vad',' ');

-- Day details per sect, read by Date (yyyyMMdd): 0 month, 1 paksha, 2 tithi, 4 weekday, 5 day label,
-- 6-10 English lines, 11-15 Gujarati, 16-20 Hindi (the last two are English placeholders). sect2, the
-- default sect, has every day of its fixed month, the others a few days. MainActivity updates 20150820.
CREATE TABLE sect1 (month TEXT, paksha TEXT, tithi TEXT, Date TEXT, weekday TEXT, daylabel TEXT, Details1 TEXT, Details2 TEXT, Details3 TEXT, Details4 TEXT, Details5 TEXT, GDetails1 TEXT, GDetails2 TEXT, GDetails3 TEXT, GDetails4 TEXT, GDetails5 TEXT, hdetails1 TEXT, hdetails2 TEXT, hdetails3 TEXT, hdetails4 TEXT, hdetails5 TEXT);
INSERT INTO sect1 VALUES
('Aaso','Sud','1','20151013','Tuesday','','Aaso Sud 1','','','','','Aaso Sud 1','','','','','Aaso Sud 1','','','',''),
('Aaso','Sud','10','20151022','Thursday','Shubh Din','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','',''),
('Aaso','Vad','30','20151111','Wednesday','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','');
CREATE TABLE sect2 (month TEXT, paksha TEXT, tithi TEXT, Date TEXT, weekday TEXT, daylabel TEXT, Details1 TEXT, Details2 TEXT, Details3 TEXT, Details4 TEXT, Details5 TEXT, GDetails1 TEXT, GDetails2 TEXT, GDetails3 TEXT, GDetails4 TEXT, GDetails5 TEXT, hdetails1 TEXT, hdetails2 TEXT, hdetails3 TEXT, hdetails4 TEXT, hdetails5 TEXT);
INSERT INTO sect2 VALUES
('Shravan','Sud','6','20150820','Thursday','','Shravan Sud 6','','','','','Shravan Sud 6','','','','','Shravan Sud 6','','','',''),
('Aaso','Sud','1','20151013','Tuesday','','Aaso Sud 1','','','','','Aaso Sud 1','','','','','Aaso Sud 1','','','',''),
('Aaso','Sud','2','20151014','Wednesday','','Aaso Sud 2','','','','','Aaso Sud 2','','','','','Aaso Sud 2','','','',''),
('Aaso','Sud','3','20151015','Thursday','Shubh Din','Aaso Sud 3','','','','','Aaso Sud 3','','','','','Aaso Sud 3','','','',''),
('Aaso','Sud','4','20151016','Friday','','Aaso Sud 4','','','','','Aaso Sud 4','','','','','Aaso Sud 4','','','',''),
('Aaso','Sud','5','20151017','Saturday','','Aaso Sud 5','','','','','Aaso Sud 5','','','','','Aaso Sud 5','','','',''),
('Aaso','Sud','6','20151018','Sunday','','Aaso Sud 6','','','','','Aaso Sud 6','','','','','Aaso Sud 6','','','',''),
('Aaso','Sud','7','20151019','Monday','','Aaso Sud 7','Navpad Oli begins','','','','Aaso Sud 7','Navpad Oli begins','','','','Aaso Sud 7','Navpad Oli begins','','',''),
('Aaso','Sud','8','20151020','Tuesday','','Aaso Sud 8','','','','','Aaso Sud 8','','','','','Aaso Sud 8','','','',''),
('Aaso','Sud','9','20151021','Wednesday','','Aaso Sud 9','','','','','Aaso Sud 9','','','','','Aaso Sud 9','','','',''),
('Aaso','Sud','10','20151022','Thursday','Shubh Din','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','',''),
('Aaso','Sud','11','20151023','Friday','','Aaso Sud 11','','','','','Aaso Sud 11','','','','','Aaso Sud 11','','','',''),
('Aaso','Sud','12','20151024','Saturday','','Aaso Sud 12','','','','','Aaso Sud 12','','','','','Aaso Sud 12','','','',''),
('Aaso','Sud','13','20151025','Sunday','','Aaso Sud 13','','','','','Aaso Sud 13','','','','','Aaso Sud 13','','','',''),
('Aaso','Sud','14','20151026','Monday','','Aaso Sud 14','','','','','Aaso Sud 14','','','','','Aaso Sud 14','','','',''),
('Aaso','Sud','15','20151027','Tuesday','','Aaso Sud 15','Sharad Purnima, Navpad Oli ends','','','','Aaso Sud 15','Sharad Purnima, Navpad Oli ends','','','','Aaso Sud 15','Sharad Purnima, Navpad Oli ends','','',''),
('Aaso','Vad','1','20151028','Wednesday','','Aaso Vad 1','','','','','Aaso Vad 1','','','','','Aaso Vad 1','','','',''),
('Aaso','Vad','2','20151029','Thursday','Shubh Din','Aaso Vad 2','','','','','Aaso Vad 2','','','','','Aaso Vad 2','','','',''),
('Aaso','Vad','3','20151030','Friday','','Aaso Vad 3','','','','','Aaso Vad 3','','','','','Aaso Vad 3','','','',''),
('Aaso','Vad','4','20151031','Saturday','','Aaso Vad 4','','','','','Aaso Vad 4','','','','','Aaso Vad 4','','','',''),
('Aaso','Vad','5','20151101','Sunday','','Aaso Vad 5','','','','','Aaso Vad 5','','','','','Aaso Vad 5','','','',''),
('Aaso','Vad','6','20151102','Monday','','Aaso Vad 6','','','','','Aaso Vad 6','','','','','Aaso Vad 6','','','',''),
('Aaso','Vad','7','20151103','Tuesday','','Aaso Vad 7','','','','','Aaso Vad 7','','','','','Aaso Vad 7','','','',''),
('Aaso','Vad','8','20151104','Wednesday','','Aaso Vad 8','','','','','Aaso Vad 8','','','','','Aaso Vad 8','','','',''),
('Aaso','Vad','9','20151105','Thursday','','Aaso Vad 9','','','','','Aaso Vad 9','','','','','Aaso Vad 9','','','',''),
('Aaso','Vad','10','20151106','Friday','','Aaso Vad 10','','','','','Aaso Vad 10','','','','','Aaso Vad 10','','','',''),
('Aaso','Vad','11','20151107','Saturday','Shubh Din','Aaso Vad 11','','','','','Aaso Vad 11','','','','','Aaso Vad 11','','','',''),
('Aaso','Vad','12','20151108','Sunday','','Aaso Vad 12','','','','','Aaso Vad 12','','','','','Aaso Vad 12','','','',''),
('Aaso','Vad','13','20151109','Monday','','Aaso Vad 13','Dhan Teras','','','','Aaso Vad 13','Dhan Teras','','','','Aaso Vad 13','Dhan Teras','','',''),
('Aaso','Vad','14','20151110','Tuesday','','Aaso Vad 14','','','','','Aaso Vad 14','','','','','Aaso Vad 14','','','',''),
('Aaso','Vad','30','20151111','Wednesday','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','',''),
('Kartak','Sud','1','20151112','Thursday','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','',''),
('Kartak','Sud','5','20151116','Monday','Shubh Din','Kartak Sud 5','Gyan Panchami','','','','Kartak Sud 5','Gyan Panchami','','','','Kartak Sud 5','Gyan Panchami','','','');
CREATE TABLE sect3 (month TEXT, paksha TEXT, tithi TEXT, Date TEXT, weekday TEXT, daylabel TEXT, Details1 TEXT, Details2 TEXT, Details3 TEXT, Details4 TEXT, Details5 TEXT, GDetails1 TEXT, GDetails2 TEXT, GDetails3 TEXT, GDetails4 TEXT, GDetails5 TEXT, hdetails1 TEXT, hdetails2 TEXT, hdetails3 TEXT, hdetails4 TEXT, hdetails5 TEXT);
INSERT INTO sect3 VALUES
('Aaso','Sud','1','20151013','Tuesday','','Aaso Sud 1','','','','','Aaso Sud 1','','','','','Aaso Sud 1','','','',''),
('Aaso','Sud','10','20151022','Thursday','Shubh Din','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','',''),
('Aaso','Vad','30','20151111','Wednesday','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','',''),
('Kartak','Sud','1','20151112','Thursday','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','');
CREATE TABLE sect4 (month TEXT, paksha TEXT, tithi TEXT, Date TEXT, weekday TEXT, daylabel TEXT, Details1 TEXT, Details2 TEXT, Details3 TEXT, Details4 TEXT, Details5 TEXT, GDetails1 TEXT, GDetails2 TEXT, GDetails3 TEXT, GDetails4 TEXT, GDetails5 TEXT, hdetails1 TEXT, hdetails2 TEXT, hdetails3 TEXT, hdetails4 TEXT, hdetails5 TEXT);
INSERT INTO sect4 VALUES
('Shravan','Sud','6','20150820','Thursday','','Shravan Sud 6','','','','','Shravan Sud 6','','','','','Shravan Sud 6','','','',''),
('Aaso','Sud','1','20151013','Tuesday','','Aaso Sud 1','','','','','Aaso Sud 1','','','','','Aaso Sud 1','','','',''),
('Aaso','Sud','10','20151022','Thursday','Shubh Din','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','',''),
('Aaso','Vad','30','20151111','Wednesday','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','',''),
('Kartak','Sud','1','20151112','Thursday','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','','Kartak Sud 1','New Year, Gautam Swami Kevalgnan','','','');
CREATE TABLE sect5 (month TEXT, paksha TEXT, tithi TEXT, Date TEXT, weekday TEXT, daylabel TEXT, Details1 TEXT, Details2 TEXT, Details3 TEXT, Details4 TEXT, Details5 TEXT, GDetails1 TEXT, GDetails2 TEXT, GDetails3 TEXT, GDetails4 TEXT, GDetails5 TEXT, hdetails1 TEXT, hdetails2 TEXT, hdetails3 TEXT, hdetails4 TEXT, hdetails5 TEXT);
INSERT INTO sect5 VALUES
('Aaso','Sud','1','20151013','Tuesday','','Aaso Sud 1','','','','','Aaso Sud 1','','','','','Aaso Sud 1','','','',''),
('Aaso','Sud','10','20151022','Thursday','Shubh Din','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','','','Aaso Sud 10','Dussehra','','',''),
('Aaso','Vad','30','20151111','Wednesday','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','','Aaso Vad 30','Diwali, Mahavir Swami Nirvan','','','');

-- Panchak, Vinchudo and Pushpa Nakshatra periods: start date, end date (d/M/yyyy), start time, end
-- time (H:mm, no leading zero on the hour, minutes all 10 or more since Panchak.java pads a smaller
-- one itself), name. The second Panchak period holds 17/12/2026.
CREATE TABLE panchak (startdate TEXT, enddate TEXT, starttime TEXT, endtime TEXT, name TEXT);
INSERT INTO panchak VALUES
('18/11/2026','22/11/2026','21:10','5:40','Panchak'),
('15/12/2026','20/12/2026','4:35','14:15','Panchak'),
('11/1/2027','16/1/2027','11:50','23:15','Panchak'),
('8/2/2027','12/2/2027','19:20','8:45','Panchak'),
('3/12/2026','5/12/2026','9:25','20:30','Vinchudo'),
('30/12/2026','2/1/2027','15:45','3:10','Vinchudo'),
('27/1/2027','29/1/2027','22:25','9:55','Vinchudo'),
('25/11/2026','26/11/2026','7:15','8:40','Pushpa Nakshatra'),
('22/12/2026','23/12/2026','13:20','15:20','Pushpa Nakshatra'),
('19/1/2027','20/1/2027','18:45','0:30','Pushpa Nakshatra');

-- Kalyanak days of sect1 (skalyanak), sect3 (akalyanak) and sect5 (dkalyanakdata): col 0 Date d/M/yyyy,
-- tithi, tirthankar and kalyanak each in English, Gujarati and Hindi (the last two are English placeholders).
CREATE TABLE skalyanak (Date TEXT, tithi TEXT, tithig TEXT, tithih TEXT, tirthankar TEXT, tirthankarg TEXT, tirthankarh TEXT, kalyanak TEXT, kalyanakg TEXT, kalyanakh TEXT);
INSERT INTO skalyanak VALUES
('17/12/2014','Magshar Vad 10','Magshar Vad 10','Magshar Vad 10','Parshvanath','Parshvanath','Parshvanath','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('13/3/2015','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','Rishabhdev','Rishabhdev','Rishabhdev','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('13/3/2015','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','Rishabhdev','Rishabhdev','Rishabhdev','Diksha Kalyanak','Diksha Kalyanak','Diksha Kalyanak'),
('2/4/2015','Chaitra Sud 13','Chaitra Sud 13','Chaitra Sud 13','Mahavir Swami','Mahavir Swami','Mahavir Swami','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('11/11/2015','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','Mahavir Swami','Mahavir Swami','Mahavir Swami','Nirvan Kalyanak','Nirvan Kalyanak','Nirvan Kalyanak');
CREATE TABLE akalyanak (Date TEXT, tithi TEXT, tithig TEXT, tithih TEXT, tirthankar TEXT, tirthankarg TEXT, tirthankarh TEXT, kalyanak TEXT, kalyanakg TEXT, kalyanakh TEXT);
INSERT INTO akalyanak VALUES
('13/3/2015','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','Rishabhdev','Rishabhdev','Rishabhdev','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('2/4/2015','Chaitra Sud 13','Chaitra Sud 13','Chaitra Sud 13','Mahavir Swami','Mahavir Swami','Mahavir Swami','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('11/11/2015','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','Mahavir Swami','Mahavir Swami','Mahavir Swami','Nirvan Kalyanak','Nirvan Kalyanak','Nirvan Kalyanak'),
('19/4/2016','Chaitra Sud 13','Chaitra Sud 13','Chaitra Sud 13','Mahavir Swami','Mahavir Swami','Mahavir Swami','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak');
CREATE TABLE dkalyanakdata (Date TEXT, tithi TEXT, tithig TEXT, tithih TEXT, tirthankar TEXT, tirthankarg TEXT, tirthankarh TEXT, kalyanak TEXT, kalyanakg TEXT, kalyanakh TEXT);
INSERT INTO dkalyanakdata VALUES
('13/3/2015','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','Rishabhdev','Rishabhdev','Rishabhdev','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('2/4/2015','Chaitra Sud 13','Chaitra Sud 13','Chaitra Sud 13','Mahavir Swami','Mahavir Swami','Mahavir Swami','Janma Kalyanak','Janma Kalyanak','Janma Kalyanak'),
('11/11/2015','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','Mahavir Swami','Mahavir Swami','Mahavir Swami','Nirvan Kalyanak','Nirvan Kalyanak','Nirvan Kalyanak');

-- Kalyanak days of sect2 (Date1, col 6) and sect4 (Date2, col 9) in one table. Kalyanak reads
-- English cols 0 tirthankar, 1 kalyanak, 5 (sect2) and 7 (sect4) tithi, Gujarati 10, 11, 4 (sect2)
-- and 2 (sect4), Hindi 12, 13, 3. Col 8 is read by no one. Gujarati and Hindi are English placeholders.
CREATE TABLE kalyanak (tirthankar TEXT, kalyanak TEXT, tithig2 TEXT, tithih TEXT, tithig1 TEXT, tithi1 TEXT, Date1 TEXT, tithi2 TEXT, tithih2 TEXT, Date2 TEXT, tirthankarg TEXT, kalyanakg TEXT, tirthankarh TEXT, kalyanakh TEXT);
INSERT INTO kalyanak VALUES
('Rishabhdev','Janma Kalyanak','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','13/3/2015','Fagan Vad 8','Fagan Vad 8','13/3/2015','Rishabhdev','Janma Kalyanak','Rishabhdev','Janma Kalyanak'),
('Mahavir Swami','Janma Kalyanak','Chaitra Sud 13','Chaitra Sud 13','Chaitra Sud 13','Chaitra Sud 13','2/4/2015','Chaitra Sud 13','Chaitra Sud 13','2/4/2015','Mahavir Swami','Janma Kalyanak','Mahavir Swami','Janma Kalyanak'),
('Mahavir Swami','Nirvan Kalyanak','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','11/11/2015','Aaso Vad 30','Aaso Vad 30','11/11/2015','Mahavir Swami','Nirvan Kalyanak','Mahavir Swami','Nirvan Kalyanak'),
('Rishabhdev','Janma Kalyanak','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','Fagan Vad 8','2/3/2016','Fagan Vad 8','Fagan Vad 8','3/3/2016','Rishabhdev','Janma Kalyanak','Rishabhdev','Janma Kalyanak'),
('Mahavir Swami','Nirvan Kalyanak','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','Aaso Vad 30','30/10/2016','Aaso Vad 30','Aaso Vad 30','30/10/2016','Mahavir Swami','Nirvan Kalyanak','Mahavir Swami','Nirvan Kalyanak');

-- Tithi reminders per sect: date d/M/yyyy (month 1-based), text, code = alarm request code (' ' for none).
-- A row is skipped when its date is '-' (sect2) or its text is '-' (the other sects).
CREATE TABLE sect1tithi (date TEXT, text1 TEXT, code TEXT);
INSERT INTO sect1tithi VALUES('14/1/2027','Sample tithi reminder 1',' '),('21/1/2027','-',' '),('28/1/2027','Sample tithi reminder 2',' ');
CREATE TABLE sect2tithi (date TEXT, text1 TEXT, code TEXT);
INSERT INTO sect2tithi VALUES('14/1/2027','Sample tithi reminder 1',' '),('-','-',' '),('21/1/2027','Sample tithi reminder 2',' '),('28/1/2027','Sample tithi reminder 3',' ');
CREATE TABLE sect3tithi (date TEXT, text1 TEXT, code TEXT);
INSERT INTO sect3tithi VALUES('14/1/2027','Sample tithi reminder 1',' '),('21/1/2027','-',' '),('28/1/2027','Sample tithi reminder 2',' ');
CREATE TABLE sect4tithi (date TEXT, text1 TEXT, code TEXT);
INSERT INTO sect4tithi VALUES('14/1/2027','Sample tithi reminder 1',' '),('21/1/2027','-',' '),('28/1/2027','Sample tithi reminder 2',' ');
CREATE TABLE sect5tithi (date TEXT, text1 TEXT, code TEXT);
INSERT INTO sect5tithi VALUES('14/1/2027','Sample tithi reminder 1',' '),('21/1/2027','-',' '),('28/1/2027','Sample tithi reminder 2',' ');
