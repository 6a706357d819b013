-- Base de datos, usuario y tabla de monedas del conversor.
-- multiplicador: unidades de esa moneda por un euro. Se puede cargar otra vez.
CREATE DATABASE IF NOT EXISTS conversor CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'conversor'@'localhost' IDENTIFIED BY 'conversor';
GRANT ALL PRIVILEGES ON conversor.* TO 'conversor'@'localhost';
USE conversor;
DROP TABLE IF EXISTS monedas;
CREATE TABLE monedas (
    nombre VARCHAR(50) NOT NULL,
    multiplicador FLOAT NOT NULL
);
INSERT INTO monedas (nombre, multiplicador) VALUES
    ('Yen', 160),
    ('Dolar canadiense', 1.5),
    ('Libra', 0.85),
    ('Dolar', 1.1);
