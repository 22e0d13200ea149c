-- The scheduler's tables; loading it again leaves what is stored in place.
CREATE TABLE IF NOT EXISTS Person (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	password VARCHAR(255),
	email VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS Schedule (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	description TEXT,
	personid BIGINT
);

CREATE TABLE IF NOT EXISTS Timeframe (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	day VARCHAR(255),
	start VARCHAR(255),
	end VARCHAR(255),
	scheduleid BIGINT
);

-- Read and written by LoginExpert over plain JDBC
CREATE TABLE IF NOT EXISTS Users (
	Username VARCHAR(255) PRIMARY KEY,
	Password VARCHAR(255)
);
